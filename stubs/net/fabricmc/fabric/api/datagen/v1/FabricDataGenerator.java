// Stand-in for Fabric API's FabricDataGenerator (Fabric is not served here): only what Quiet Maw calls.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
