// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class ElytraItem extends Item {

    public ElytraItem(Properties properties) {
        super(properties);
    }

    /** True while more than one point of durability is left. */
    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return stack.m_41773_() < stack.m_41776_() - 1;
    }
}
