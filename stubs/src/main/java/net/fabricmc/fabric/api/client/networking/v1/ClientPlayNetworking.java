// Stand-in for Fabric API's ClientPlayNetworking: a payload is encoded with its codec and the decoded copy reaches the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_8710.class_9154 id = payload.method_56479();
        class_9139 codec = PayloadTypeRegistry.playC2S().codec(id);
        ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.receiver(id);
        if (codec == null || receiver == null) {
            throw new IllegalStateException("Payload " + id.id() + " is not registered");
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_3222 player = class_310.method_1551().field_1724;
        // Calls the server receiver directly on this thread; Fabric sends the payload over the
        // connection instead.
        receiver.receive((class_8710) codec.decode(buf), new ServerPlayNetworking.Context(player.server(), player));
    }
}
