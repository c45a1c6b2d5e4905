// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    public int count;
    public int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The item, or null for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.values.contains(m_41720_());
    }

    /** Adds damage; at max damage, calls onBroken and breaks the stack. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41619_() || m_41776_() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item == null ? 0 : item.maxDamage;
    }
}
