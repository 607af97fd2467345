/*
 * Opens a fixed list of web pages in the default browser, then starts a game client as a separate
 * Java process. The whole command line is one template whose %dir% placeholders become the
 * absolute path of a folder under the working directory.
 */
package ru.calrivex.deus;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;

public class Main {
  /**
   * Tokens are separated by single spaces and the classpath entries by semicolons. Because
   * splitting happens before %dir% is replaced, an install path containing spaces still stays
   * inside one argument.
   */
  private final static String ARGUMENTS = "%dir%\\jre\\bin\\javaw.exe -Djava.library.path=%dir% -XX:+UnlockExperimentalVMOptions -XX:+UseG1GC -XX:G1NewSizePercent=20 -XX:G1ReservePercent=20 -XX:MaxGCPauseMillis=50 -XX:G1HeapRegionSize=32M -Dfml.ignoreInvalidMinecraftCertificates=true -Dfml.ignorePatchDiscrepancies=true -Djava.net.preferIPv4Stack=true -Dminecraft.applet.TargetDirectory=%dir%\\client -Dlog4j2.formatMsgNoLookups=true -Xverify:none -cp %dir%\\sources.jar;%dir%\\patchy-1.3.9.jar;%dir%\\oshi-core-1.1.jar;%dir%\\jna-4.4.0.jar;%dir%\\platform-3.4.0.jar;%dir%\\icu4j-core-mojang-51.2.jar;%dir%\\jopt-simple-5.0.3.jar;%dir%\\codecjorbis-20101023.jar;%dir%\\codecwav-20101023.jar;%dir%\\libraryjavasound-20101123.jar;%dir%\\librarylwjglopenal-20100824.jar;%dir%\\soundsystem-20120107.jar;%dir%\\netty-all-4.1.9.Final.jar;%dir%\\guava-21.0.jar;%dir%\\commons-lang3-3.5.jar;%dir%\\commons-io-2.5.jar;%dir%\\commons-codec-1.10.jar;%dir%\\jinput-2.0.5.jar;%dir%\\jutils-1.0.0.jar;%dir%\\gson-2.8.0.jar;%dir%\\authlib-1.5.25.jar;%dir%\\realms-1.10.17.jar;%dir%\\commons-compress-1.8.1.jar;%dir%\\httpclient-4.3.3.jar;%dir%\\commons-logging-1.1.3.jar;%dir%\\httpcore-4.3.2.jar;%dir%\\fastutil-7.1.0.jar;%dir%\\log4j-api-2.8.1.jar;%dir%\\log4j-core-2.8.1.jar;%dir%\\lwjgl-2.9.4-nightly-20150209.jar;%dir%\\lwjgl_util-2.9.4-nightly-20150209.jar;%dir%\\text2speech-1.10.3.jar;%dir%\\1.12.jar; net.minecraft.client.main.Main --username DemoPlayer --version 1.12 --gameDir %dir%\\client --assetDir %dir%\\client\\assets --assetIndex 1.12 --accessToken 0";

  /**
   * An IOException from starting the process propagates out of main, while failures to open the
   * links are caught one link at a time.
   */
  public static void main(String[] args) throws IOException {
    Arrays.asList(
        "https://vk.com/examplegroupone",
        "https://vk.com/examplegrouptwo",
        "https://site-one.example/",
        "https://site-two.example/")
    .forEach(link -> {
      // A bad URI or a failure to open the browser only prints a stack trace, so the remaining
      // links and the game launch still run.
      try { Desktop.getDesktop().browse(new URL(link).toURI()); } catch (IOException | URISyntaxException e) { e.printStackTrace(); }});
    // The folder is resolved against the working directory. exec splits the command on whitespace,
    // so the command is split on spaces here, before %dir% is replaced. The game is not waited for.
    Runtime.getRuntime().exec(Arrays.stream(ARGUMENTS.split(" "))
        .map(arg -> arg.replace("%dir%", new File(".wildclient/").getAbsolutePath())).toArray(String[]::new));
  }
}
