// Stand-in for Fabric Loader's ClientModInitializer (Fabric is not served here): only what Quiet Maw calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
