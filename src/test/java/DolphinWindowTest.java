/*
 * Runs the dolphin viewer on a background thread with dolphins.gml and checks its drawing by
 * saving the StdDraw canvas to a PNG and counting pixels of one exact colour. Each check is
 * polled, and a Robot moves the mouse relative to the showing frame's content pane.
 */
import static org.junit.Assert.assertTrue;

import edu.princeton.cs.introcs.StdDraw;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.swing.JFrame;
import org.junit.Test;

public class DolphinWindowTest
{
   @Test
   public void drawsLinksInBlueAndTheHoveredDolphinsInRed() throws Exception
   {
      Executors.newSingleThreadExecutor().submit(() ->
      {
         Dolphin.main(new String[] {"file:data/dolphins.gml"});
         return null;
      });
      // Over 1000 pixels of this blue shows the links were drawn.
      assertTrue(waitFor(() -> count(0x3366FF)>1000));
      Point canvas = ((JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findAny().get()).getContentPane().getLocationOnScreen();
      Robot robot = new Robot();
      robot.mouseMove(canvas.x+645, canvas.y+340);
      assertTrue(waitFor(() -> count(0xFF0000)>0));
      robot.mouseMove(canvas.x+420, canvas.y+350);
      assertTrue(waitFor(() -> count(0xFF0000)==0));
   }

   private static boolean waitFor(Callable<Boolean> drawn) throws Exception
   {
      // Polls up to 100 times, 100 ms apart, about ten seconds in all.
      for(int i = 0;i<100;i++)
      {
         if(drawn.call()) return true;
         Thread.sleep(100);
      }
      return false;
   }

   private static int count(int rgb) throws Exception
   {
      StdDraw.save("target/canvas.png");
      BufferedImage image = ImageIO.read(new File("target/canvas.png"));
      int n = 0;
      for(int x = 0;x<image.getWidth();x++)
      {
         for(int y = 0;y<image.getHeight();y++)
         {
            // The mask drops the alpha byte so only RGB is compared.
            if((image.getRGB(x, y)&0xFFFFFF)==rgb) n++;
         }
      }
      return n;
   }
}
