package ZaldeTia.flexytra;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts a fresh game: the mod loaded as a client, with a config folder of its own. */
abstract class GameTest {

    @TempDir
    Path configDir;
    ModLoadingContext mod;
    final Level server = new Level(Level.f_46428_, false);

    @BeforeEach
    void load() throws Exception {
        mod = ModLoadingContext.load(FlexytraMod.class, Dist.CLIENT, configDir);
    }

    /** Writes the gameplay section of the server config and reloads it. */
    void config(String gameplay) throws IOException {
        Files.writeString(configDir.resolve("flexytra-server.toml"), "[gameplay]\n" + gameplay);
        mod.loadConfigs();
    }

    Player wearer(Level level) {
        Player player = new Player(level);
        player.equipment.put(EquipmentSlot.CHEST, new ItemStack(ModRegistry.FLEXYTRA.get(), 1));
        return player;
    }

    /** A wearer who jumped, and jumped again in the air. */
    Player glider(Level level) {
        Player player = wearer(level);
        player.jump();
        player.jump();
        return player;
    }

    static ItemStack rocket() {
        return new ItemStack(new FireworkRocketItem(new Item.Properties()), 1);
    }

    static void tick(int count, Level... levels) {
        for (int i = 0; i < count; i++) {
            for (Level level : levels) {
                level.tick();
            }
        }
    }
}
