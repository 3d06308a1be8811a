package com.bravonix.tracker;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Drives the part through the stand-in game, as the README's start does.
 */
class TrackerGameTest {
    @TempDir
    Path world;

    /**
     * Runs the commands and gives what the last one printed.
     */
    private static String run(Game game, String... commands) {
        String out = "";
        for (String command : commands) {
            out = game.run(command);
        }
        return out;
    }

    private static void assertTarget(String out, String name, String pos) {
        assertTrue(out.startsWith("SUCCESS") && out.contains("pos=" + pos + ", targetName=" + name), out);
    }

    @Test
    void registersItemComponentSoundAndTab() throws Exception {
        String report = Game.load();
        assertTrue(report.contains("registered data_component_type tracker:tracker\n"), report);
        assertTrue(report.contains("registered item tracker:player_tracker Player Tracker\n"), report);
        assertTrue(report.contains("registered sound_event tracker:item.player_tracker.use\n"), report);
        assertTrue(report.matches("(?s).*creative tab minecraft:\\w+ holds tracker:player_tracker\n"), report);
    }

    @Test
    void recordsPositionsOnDiagonalStepsPerDimension() throws Exception {
        Game game = new Game(world);
        run(game, "join Zed 0 64 0", "join Amy 0 64 0", "give Zed", "tick", "move Amy 1 64 0", "tick");
        assertTarget(game.run("use Zed"), "Amy", "Optional[BlockPos[x=0, y=64, z=0]]");
        assertTarget(run(game, "move Amy 1 64 1", "tick", "use Zed"), "Amy", "Optional[BlockPos[x=1, y=64, z=1]]");
        assertTarget(run(game, "move Amy 9 64 9 the_nether", "tick", "use Zed"), "Amy", "Optional[BlockPos[x=1, y=64, z=1]]");
        assertTarget(run(game, "move Zed 0 64 0 the_nether", "use Zed"), "Amy", "Optional[BlockPos[x=9, y=64, z=9]]");
    }

    @Test
    void useCyclesCandidatesByName() throws Exception {
        Game game = new Game(world);
        assertTrue(run(game, "join Zed 0 64 0", "give Zed", "use Zed").startsWith("PASS\n"));
        run(game, "join Cat 0 64 0", "join Amy 0 64 0", "join Bob 0 64 0");
        String[][] steps = {{"use Zed", "Amy"}, {"use Zed", "Bob"}, {"use Zed sneak", "Amy"}, {"use Zed sneak", "Cat"},
            {"use Zed", "Amy"}, {"leave Amy", null}, {"use Zed", "Bob"}, {"spectate Bob", null}, {"use Zed", "Cat"}};
        for (String[] step : steps) {
            String out = game.run(step[0]);
            if (step[1] != null) {
                assertTarget(out, step[1], "Optional.empty");
            }
        }
        assertTrue(run(game, "kill Cat", "use Zed").startsWith("PASS\n"));
    }

    @Test
    void heldTrackerRefreshesEveryFifthTick() throws Exception {
        Game game = new Game(world);
        run(game, "join Zed 0 64 0", "join Amy 0 64 0", "give Zed", "tick", "use Zed", "move Amy 5 64 5");
        assertTrue(run(game, "tick 4", "held Zed").contains("x=0, y=64, z=0"));
        assertTrue(run(game, "tick", "held Zed").contains("x=5, y=64, z=5"));
        assertTrue(run(game, "move Zed 0 64 0 the_end", "tick 5", "held Zed").contains("pos=Optional.empty, targetName=Amy"));
    }

    @Test
    void stopSavesTrackingDataAndHeldTracker() throws Exception {
        run(new Game(world), "join Zed 0 64 0", "join Amy 3 64 3", "give Zed", "tick", "use Zed", "stop");
        Game game = new Game(world);
        assertTrue(run(game, "join Zed 0 64 0", "held Zed").contains("pos=Optional[BlockPos[x=3, y=64, z=3]], targetName=Amy"));
        assertTarget(run(game, "join Amy 50 64 50", "use Zed"), "Amy", "Optional[BlockPos[x=3, y=64, z=3]]");
    }

    @Test
    void tooltipNamesTheTarget() throws Exception {
        Game game = new Game(world);
        assertEquals("Player Tracker", run(game, "join Zed 0 64 0", "join Amy 0 64 0", "give Zed", "tooltip Zed"));
        assertEquals("Player Tracker\nTarget: Amy", run(game, "use Zed", "tooltip Zed"));
    }

    @Test
    void needlePointsAtTheTarget() throws Exception {
        Game game = new Game(world);
        run(game, "join Zed 0.5 64 0.5", "join Amy 0 64 10", "give Zed", "tick", "use Zed");
        assertTrue(run(game, "tick 20", "needle Zed").matches("needle 0.000 shows \\S+_16"));
        assertTrue(run(game, "look Zed -90", "tick 20", "needle Zed").matches("needle 0.250 shows \\S+_24"));
        assertTrue(run(game, "look Zed 180", "tick 20", "needle Zed").matches("needle 0.500 shows \\S+_00"));
    }
}
