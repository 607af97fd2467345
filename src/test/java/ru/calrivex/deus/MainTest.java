package ru.calrivex.deus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs under stubs/desktop, whose browser and javaw.exe stand-ins record what main asks of them, in
 * target/user two: a working directory with a space in its path.
 */
public class MainTest {
  @BeforeClass
  public static void runMain() throws Exception {
    // Leftover records would satisfy read's line count before main writes anything.
    new File("opened.txt").delete();
    new File("launched.txt").delete();
    Path javaw = Paths.get(".wildclient\\jre\\bin\\javaw.exe");
    // createSymbolicLink throws if the path already exists, so any earlier link is removed first.
    Files.deleteIfExists(javaw);
    Files.createSymbolicLink(javaw, Paths.get("../../stubs/javaw.exe"));
    Main.main(new String[0]);
  }

  /** Main waits for neither stand-in: waits, bounded, until the file holds that many lines. */
  private static List<String> read(String name, int lines) throws Exception {
    File file = new File(name);
    // At most 100 sleeps of 100 ms, about ten seconds; afterwards the file is read regardless.
    for (int i = 0; i < 100 && !(file.exists() && Files.readAllLines(file.toPath()).size() >= lines); i++) Thread.sleep(100);
    return Files.readAllLines(file.toPath());
  }

  @Test
  public void opensTheFourLinksInOrder() throws Exception {
    assertEquals(Arrays.asList("https://vk.com/examplegroupone", "https://vk.com/examplegrouptwo",
        "https://site-one.example/", "https://site-two.example/"), read("opened.txt", 4));
  }

  @Test
  public void launchesTheClientFromTheWorkingDirectory() throws Exception {
    String dir = new File(".wildclient").getAbsolutePath();
    List<String> args = read("launched.txt", 28);
    int cp = args.indexOf("-cp");
    // The classpath's first entry must carry the absolute directory, not a relative one.
    assertTrue(args.get(cp + 1).startsWith(dir + "\\sources.jar;"));
    assertEquals("net.minecraft.client.main.Main", args.get(cp + 2));
    assertEquals("DemoPlayer", args.get(args.indexOf("--username") + 1));
    assertEquals(dir + "\\client", args.get(args.indexOf("--gameDir") + 1));
  }
}
