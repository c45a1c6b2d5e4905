// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public boolean gliding;

    public LivingEntity(Level level) {
        super(level);
    }

    protected LivingEntity(Level level, int id, UUID uuid) {
        super(level, id, uuid);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public boolean m_21255_() {
        return gliding;
    }

    /** Tells the clients that the item there broke; the break effect is the renderer's, which is not stood in for. */
    public void m_21166_(EquipmentSlot slot) {
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ElytraItem ? EquipmentSlot.CHEST : EquipmentSlot.MAINHAND;
    }
}
