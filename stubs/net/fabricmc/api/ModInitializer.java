// Stand-in for Fabric Loader's ModInitializer (Fabric is not served here): only what Quiet Maw calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
