/*
 * Checks the tracker end to end: each test drives a Game over its own temporary world folder with
 * text commands and matches what the last command printed against a regex. start() joins Zed and
 * Amy, gives Zed a tracker and ticks once, so later checks begin at game time 1 with Amy beside
 * Zed. The tests cover the registration output, positions recorded per dimension, cycling targets
 * by name, the periodic refresh of a held tracker, saving and reloading, the tooltip, the needle
 * angle and the generated item models.
 */
package com.bravonix.tracker;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

// Drives the part through the stand-in game, as the README's start does.
class TrackerGameTest {
    /**
     * JUnit gives each test a fresh folder; the save test points two Game instances at the same
     * one to see what survives a stop.
     */
    @TempDir
    Path world;

    // Runs the commands; what the last one printed must match the pattern.
    private static void check(Game game, String expected, String... commands) {
        String out = "";
        for (String command : commands) {
            out = game.run(command);
        }
        // The (?s) flag lets each .* cross newlines, so expected is a regex that may match
        // anywhere in the output, and the output doubles as the failure message.
        assertTrue(out.matches("(?s).*" + expected + ".*"), out);
    }

    @Test
    void registersItemComponentSoundAndTab() throws Exception {
        // The load output must end with these four lines in this order; the creative tab may have
        // any word-character name.
        assertTrue(Game.load().matches("(?s).*\nregistered data_component_type tracker:tracker\nregistered item tracker:player_tracker\n"
                + "registered sound_event tracker:item.player_tracker.use\ncreative tab minecraft:\\w+ holds tracker:player_tracker\n"));
    }

    // A world where Zed holds a new tracker, with Amy beside him.
    private Game start() throws Exception {
        Game game = new Game(world);
        // One tick after the joins must report game time 1.
        check(game, "game time 1", "join Zed 0.5 64 0.5", "join Amy 0 64 0", "give Zed", "tick");
        return game;
    }

    @Test
    void recordsPositionsOnDiagonalStepsPerDimension() throws Exception {
        Game game = start();
        // A straight one-block step from 0 64 0 must leave the record at 0 64 0, while the
        // diagonal step to 1 64 1 updates it.
        check(game, "x=0, y=64, z=0]], targetName=Amy", "move Amy 1 64 0", "tick", "use Zed");
        check(game, "x=1, y=64, z=1]], targetName=Amy", "move Amy 1 64 1", "tick", "use Zed");
        // Amy's nether spot must not replace the overworld record while Zed is still in the
        // overworld; once Zed is in the nether too, he sees 9 64 9.
        check(game, "x=1, y=64, z=1]], targetName=Amy", "move Amy 9 64 9 the_nether", "tick", "use Zed");
        check(game, "x=9, y=64, z=9]], targetName=Amy", "move Zed 0 64 0 the_nether", "use Zed");
    }

    @Test
    void useCyclesCandidatesByName() throws Exception {
        Game game = start();
        // Candidates go in name order Amy, Bob, Cat: a plain use steps forward and a sneaking use
        // steps back, both wrapping, so back from Amy gives Cat and forward from Cat gives Amy;
        // the first use must report SUCCESS and play the tracker sound.
        check(game, "SUCCESS\nsound tracker:item.player_tracker.use\n.*Amy", "join Cat 0 64 0", "join Bob 0 64 0", "use Zed");
        check(game, "Bob", "use Zed");
        check(game, "Amy", "use Zed sneak");
        check(game, "Cat", "use Zed sneak");
        check(game, "Amy", "use Zed");
        // With the target Amy gone, the next name after hers, Bob, is chosen.
        check(game, "Bob", "leave Amy", "use Zed");
        // A spectator is passed over.
        check(game, "Cat", "spectate Bob", "use Zed");
        // With Amy gone, Bob spectating and Cat dead, nobody qualifies and the use gives PASS.
        check(game, "PASS", "kill Cat", "use Zed");
    }

    @Test
    void heldTrackerRefreshesEveryFifthTick() throws Exception {
        Game game = start();
        // The held tracker must still show 0 64 0 four ticks after Amy moves, and show 5 64 5 only
        // after the fifth tick.
        check(game, "x=0, y=64, z=0", "use Zed", "move Amy 5 64 5", "tick 4", "held Zed");
        check(game, "x=5, y=64, z=5", "tick", "held Zed");
        // With nothing recorded for Amy in the end, the held tracker's pos becomes empty after a
        // refresh.
        check(game, "pos=Optional.empty", "move Zed 0 64 0 the_end", "tick 5", "held Zed");
    }

    @Test
    void stopSavesTrackingDataAndHeldTracker() throws Exception {
        check(start(), "saved", "move Amy 3 64 3", "tick", "use Zed", "stop");
        Game game = new Game(world);
        // The rejoined Zed must still hold a tracker aimed at Amy's saved 3 64 3, and a use before
        // any tick keeps 3 64 3 although Amy rejoined at 50 64 50.
        check(game, "x=3, y=64, z=3]], targetName=Amy", "join Zed 0 64 0", "held Zed");
        check(game, "x=3, y=64, z=3]], targetName=Amy", "join Amy 50 64 50", "use Zed");
    }

    @Test
    void tooltipNamesTheTarget() throws Exception {
        Game game = start();
        // Without MULTILINE, ^ and $ match only at the ends of the output, so the tooltip must be
        // exactly the name, and after a use exactly these two lines.
        check(game, "^Player Tracker$", "tooltip Zed");
        check(game, "^Player Tracker\nTarget: Amy$", "use Zed", "tooltip Zed");
    }

    @Test
    void needlePointsAtTheTarget() throws Exception {
        Game game = start();
        // Zed stands at 0.5 64 0.5 and Amy's block centre is 0.5 64 10.5, straight along +Z, so
        // the needle is 0; twenty ticks of halving leave 2^-20 of any gap, and 0 times scale 32
        // lands on threshold 0, texture _16.
        check(game, "needle 0.000 shows \\S+_16", "move Amy 0 64 10", "tick", "use Zed", "tick 20", "needle Zed");
        // Facing yaw -90, the turn is (0 - -90) / 360 = 0.25; 0.25 * 32 = 8 falls in the step from
        // 7.5, texture _24.
        check(game, "needle 0.250 shows \\S+_24", "look Zed -90", "tick 20", "needle Zed");
        // At yaw 180 the turn is -0.5, wrapped to 0.5; 0.5 * 32 = 16 falls in the step from 15.5,
        // texture _00.
        check(game, "needle 0.500 shows \\S+_00", "look Zed 180", "tick 20", "needle Zed");
    }

    // NeoForge only: the range-select definition and one model per compass texture.
    @Test
    void dataRunWritesItemModels() throws Exception {
        // Skipped unless the game loaded the mod from the NeoForge manifest.
        assumeTrue(Game.load().startsWith("loaded tracker from META-INF/neoforge.mods.toml"));
        Game.main(new String[] {"data", world.toString()});
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i <= 32; i++) {
            // Step i shows texture (i + 16) mod 32, so step 8 is _24 and step 16 is _00; steps 0
            // and 32 both show _16, so a needle just either side of straight ahead looks the same.
            String suffix = String.format("_%02d", i % 32 == 0 ? 16 : (i + 16) % 32);
            // Each threshold after the first is i - 0.5, so a texture covers the needle values
            // that round to its step; 33 entries share 32 textures.
            entries.append(i == 0 ? "" : ",").append("{\"threshold\":").append(i == 0 ? 0f : i - 0.5f)
                    .append(",\"model\":{\"type\":\"minecraft:model\",\"model\":\"tracker:item/player_tracker").append(suffix).append("\"}}");
            assertEquals("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"minecraft:item/compass" + suffix + "\"}}",
                    read("models/item/player_tracker" + suffix));
        }
        // wobble appears because the codec writes the field even at its default true; scale 32
        // turns the needle range 0 to 1 into steps 0 to 32.
        assertEquals("{\"model\":{\"type\":\"minecraft:range_dispatch\",\"property\":\"tracker:tracker\",\"wobble\":true,\"scale\":32.0,\"entries\":["
                + entries + "]}}", read("items/player_tracker"));
    }

    /**
     * Paths are relative to the world folder's assets/tracker, where the data run writes.
     */
    private String read(String path) throws Exception { return Files.readString(world.resolve("assets/tracker/" + path + ".json")); }
}
