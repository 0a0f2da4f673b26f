/*
 * Reads a GML graph from a URL stream, builds 62 Dolphin nodes spaced around a circle, links them
 * with undirected edges and draws them with StdDraw. It then polls the mouse forever and
 * highlights the hovered node's edges and neighbours in red. Each constructor call takes its angle
 * from the shared static currentAngle, so nodes are placed in the order they are built.
 * Coordinates are fixed at construction, so radius must be set before any node is created. Delta
 * is only read when labels are drawn.
 */
import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Scanner;

import edu.princeton.cs.introcs.StdDraw;

public class Dolphin implements Comparable<Dolphin>
{
   /**
    * Orders dolphins by their angle on the circle.
    */
   private static final class Compare implements Comparator<Dolphin>
   {

      @Override
      public int compare(Dolphin first, Dolphin second) 
      {
         if(first.theta<second.theta)
         {
            return -1;
         }
         if (first.theta>second.theta)
         {
            return 1;
         }
         return 0;
      }
   }
   
   private static final double cX = 400;
   private static final double cY = 330;
   
   /**
    * Read by the constructor, so changing it later moves labels but not node points.
    */
   private static double radius = 300;
   private static double delta = 2;
   
   public static void setRadius(double rad)
   {
      Dolphin.radius = rad;
   }
   
   public static void setDelta(double del)
   {
      Dolphin.delta = del;
   }
   
   private static double currentAngle = 0;
   /**
    * Degrees added per node, so in main the last of the 62 nodes sits at 61 × 5.8064 ≈ 354.19
    * degrees.
    */
   private static final double increment = 5.8064;
   private static final Comparator<Dolphin> By_Angle = new Compare();
   
   private int id;
   private String label;
   private double x;
   private double y;
   private double theta;
   private ArrayList<Dolphin> network;
   
   public Dolphin(int id,String label)
   {
      this.id = id;
      this.label = label;
      // Reads and then advances the shared angle, so the creation order decides where each node
      // sits.
      this.theta = currentAngle;
      network = new ArrayList<Dolphin>();
      setCoordinates();
      currentAngle += increment;
   }
   
   private void setCoordinates()
   {
      this.x = cX+radius*Math.cos(Math.toRadians(this.theta));
      this.y = cY+radius*Math.sin(Math.toRadians(this.theta));
   }
   
   @Override
   public int compareTo(Dolphin other)
   {
      if(this.sizeOfNetwork()<other.sizeOfNetwork())
      {
         return -1;
      }
      if (this.sizeOfNetwork()>other.sizeOfNetwork())
      {
         return 1;
      }
      return 0;
   }
   
   public double x()
   {
      return x;
   }
   
   public double y()
   {
      return y;
   }
   
   public void drawNode(double nodeSize,double textSize)
   {
      StdDraw.setPenColor(StdDraw.BLACK);
      StdDraw.setPenRadius(nodeSize);
      StdDraw.point(this.x, this.y);
      StdDraw.setPenRadius(textSize);
      // Puts the label delta units beyond the node along the same ray; main gives 270 + 40 = 310
      // from the centre.
      double tX = cX+(radius+delta)*Math.cos(Math.toRadians(this.theta));
      double tY = cY+(radius+delta)*Math.sin(Math.toRadians(this.theta));
      // labels on the left half are flipped so they stay readable
      if(this.theta<=90||this.theta>=270)
      {
         StdDraw.text(tX, tY, label,this.theta);
      }
      else StdDraw.text(tX, tY, label,180+this.theta);
   }
   
   public void drawNodeOnly(double nodeSize,Color color)
   {
      StdDraw.setPenColor(color);
      StdDraw.setPenRadius(nodeSize);
      StdDraw.point(this.x, this.y);
   }
   
   public void drawNetwork(double size)
   {
      StdDraw.setPenRadius(size);
      for(Dolphin neighbor: this.network)
      {
         StdDraw.line(this.x, this.y, neighbor.x(), neighbor.y());
      }
   }
   
   public void drawNetworkEdges(double size,Color color)
   {
      StdDraw.setPenRadius(size);
      StdDraw.setPenColor(color);
      for(Dolphin neighbor: this.network)
      {
         StdDraw.line(this.x, this.y, neighbor.x(), neighbor.y());
      }
   }
   
   public void drawNetworkNodes(double size,Color color)
   {
      StdDraw.setPenRadius(size);
      StdDraw.setPenColor(color);
      for(Dolphin neighbor: this.network)
      {
         neighbor.drawNodeOnly(size, color);
      }
   }
   
   /**
    * Links both sides so the graph stays undirected. Only this side's list is checked, and a
    * repeated pair is ignored.
    */
   public void addToNetwork(Dolphin other)
   {
      if(!this.network.contains(other))
      {
         network.add(other);
         other.network.add(this);
      }
   }
   
   public int sizeOfNetwork()
   {
      return this.network.size();
   }

   public static void main(String[] args) throws IOException 
   {
      setRadius(270);
      setDelta(40);
      Font font = new Font("SansSerif", Font.PLAIN, 13);
      StdDraw.setCanvasSize(800, 670);
      StdDraw.setXscale(0, 800);
      StdDraw.setYscale(0, 670);
      StdDraw.setFont(font);
      // Uses the first argument as the data URL when one is given.
      URL file = new URL(args.length>0?args[0]:"http://networkdata.ics.uci.edu/data/dolphins/dolphins.gml");
      Scanner in = new Scanner(file.openStream());
      // The node count and the header and node line skips below expect a fixed file layout.
      Dolphin[] dolphins = new Dolphin[62];
      // skip the GML header
      for(int i = 0;i<7;i++)
      {
         in.nextLine();
      }
      // read the node blocks, taking the quoted label of each
      for(int i = 0;i<62;i++)
      {
         String name = in.nextLine().split("\"")[1];
         dolphins[i] = new Dolphin(i,name);
         // Each label line is followed by one line, then three more before the next label, except
         // after the last node.
         in.nextLine();
         if(i!=61)
         {
            in.nextLine();
            in.nextLine();
            in.nextLine();
         }
      }
      // read the edge blocks
      while(in.hasNext())
      {
         in.nextLine();
         // Stops when the edge keyword line was the file's last token, such as the graph's closing
         // bracket.
         if(!in.hasNext()) break;
         in.nextLine();
         // Source and target ids index the array directly, so they must lie in 0..61.
         int id1 = Integer.parseInt(in.nextLine().split("source ")[1]);
         int id2 = Integer.parseInt(in.nextLine().split("target ")[1]);
         dolphins[id1].addToNetwork(dolphins[id2]);
         in.nextLine();
      }
      Color dolphinBlue = new Color(51,102,255);
      // The edge pass draws first so the black nodes and labels paint over the line ends.
      StdDraw.setPenColor(dolphinBlue);
      for(int i = 0;i<62;i++)
      {
         dolphins[i].drawNetwork(0.002);
      }
      StdDraw.setPenColor(StdDraw.BLACK);
      for(int i = 0;i<62;i++)
      {
         dolphins[i].drawNode(0.01, 0.01);
      }
      double threshold = 5;
      while(true)
      {
         double mouseX = StdDraw.mouseX();
         double mouseY = StdDraw.mouseY();
         for(int i = 0;i<62;i++)
         {
            // The test uses squared distance, so threshold 5 means within √5 ≈ 2.24 units of the
            // node.
            if(distSquared(dolphins[i].x(), dolphins[i].y(), mouseX, mouseY)<=threshold)
            {
               dolphins[i].drawNetworkEdges(0.002, StdDraw.RED);
               dolphins[i].drawNodeOnly(0.01, StdDraw.BLACK);
               dolphins[i].drawNetworkNodes(0.01, StdDraw.RED);
               // keep the highlight while the mouse hovers over the node
               while(distSquared(dolphins[i].x(), dolphins[i].y(), mouseX, mouseY)<=threshold)
               {
                  mouseX = StdDraw.mouseX();
                  mouseY = StdDraw.mouseY();
               }
               // The red edges are painted over in white and then in blue, and the black nodes are
               // redrawn over the line ends.
               dolphins[i].drawNetworkEdges(0.002, StdDraw.WHITE);
               dolphins[i].drawNetworkEdges(0.002, StdDraw.WHITE);
               dolphins[i].drawNetworkEdges(0.002, dolphinBlue);
               dolphins[i].drawNetworkEdges(0.002, dolphinBlue);
               dolphins[i].drawNodeOnly(0.01, StdDraw.BLACK);
               dolphins[i].drawNetworkNodes(0.01, StdDraw.BLACK);
            }
         }
      }
   }
   
   public static double distSquared(double x1,double y1,double x2,double y2)
   {
      return ((x1-x2)*(x1-x2))+((y1-y2)*(y1-y2));
   }

}
