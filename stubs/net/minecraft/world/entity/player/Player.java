// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** A player, with the game's part: its tick, jump, landing, item use and logout. */
public class Player extends LivingEntity {

    /** The server player that a client-side copy shows, or null on the server. */
    private final Player tracked;
    private int flightTicks;

    public Player(Level level) {
        super(level);
        this.tracked = null;
    }

    /** A client's copy of a server player, under the same id. */
    public Player(Level clientLevel, Player tracked) {
        super(clientLevel, tracked.m_19879_(), tracked.m_20148_());
        this.tracked = tracked;
    }

    /** Only the server side moves the player and decides flight; a client copy shows it. */
    public void tick() {
        if (tracked != null) {
            position = tracked.position;
            motion = tracked.motion;
            onGround = tracked.onGround;
            gliding = tracked.gliding;
            equipment.putAll(tracked.equipment);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_19797_++;
        if (tracked == null) {
            if (gliding) {
                ItemStack chest = m_6844_(EquipmentSlot.CHEST);
                gliding = !chest.m_41619_() && chest.m_41720_().canElytraFly(chest, this)
                        && chest.m_41720_().elytraFlightTick(chest, this, ++flightTicks);
            }
            position = new Vec3(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Leaves the ground; in the air, starts gliding when the chest item allows it. */
    public void jump() {
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        if (onGround) {
            onGround = false;
        } else if (!gliding && !chest.m_41619_() && chest.m_41720_().canElytraFly(chest, this)) {
            gliding = true;
            flightTicks = 0;
        }
    }

    public void land() {
        onGround = true;
        gliding = false;
        motion = new Vec3(0.0D, 0.0D, 0.0D);
    }

    /** Unless the use is cancelled, a rocket used in flight is spent and boosts; returns whether it was. */
    public boolean use(ItemStack stack) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, stack))
                || !(stack.m_41720_() instanceof FireworkRocketItem) || !gliding) {
            return false;
        }
        stack.count--;
        motion = new Vec3(motion.f_82479_ + 1.0D, motion.f_82480_, motion.f_82481_);
        return true;
    }

    public void logOut() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
    }
}
