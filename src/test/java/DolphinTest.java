/*
 * Checks that repeated or reverse links count once and that dolphins compare by network size.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DolphinTest
{
   @Test
   public void linksBothWaysOnceAndComparesByNetworkSize()
   {
      Dolphin a = new Dolphin(0, "A");
      Dolphin b = new Dolphin(1, "B");
      Dolphin c = new Dolphin(2, "C");
      a.addToNetwork(b);
      a.addToNetwork(b);
      b.addToNetwork(a);
      a.addToNetwork(c);
      assertEquals(2, a.sizeOfNetwork());
      assertEquals(1, b.sizeOfNetwork());
      // Sizes are a=2, b=1, c=1, so the expected results are 1, -1 and 0.
      assertEquals(1, a.compareTo(b));
      assertEquals(-1, c.compareTo(a));
      assertEquals(0, b.compareTo(c));
   }
}
