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
    /** The slot whose item broke last, or null. */
    public EquipmentSlot broken;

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

    public void m_21166_(EquipmentSlot slot) {
        broken = slot;
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ElytraItem ? EquipmentSlot.CHEST : EquipmentSlot.MAINHAND;
    }
}
