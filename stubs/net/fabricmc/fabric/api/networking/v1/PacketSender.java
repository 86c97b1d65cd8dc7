// Stand-in for Fabric API's PacketSender (Fabric is not served here): only what Quiet Maw calls.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
