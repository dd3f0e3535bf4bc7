// Stand-in for the game, for this mod.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    /** Every particle burst sent to the clients, in order. */
    public final List<SentParticles> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();

    public record SentParticles(SimpleParticleType type, Vec3 position, int count) {}

    public ServerLevel(MinecraftServer server) { this.server = server; }
    @Override public boolean isClientSide() { return false; }
    public MinecraftServer getServer() { return server; }
    public GameRules getGameRules() { return gameRules; }
    public void tick() { tickEntities(); }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(type, new Vec3(x, y, z), count));
        // This returns the count asked for, while the game returns how many players the particles
        // were sent to.
        return count;
    }
}
