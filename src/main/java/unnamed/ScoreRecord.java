/*
 * Plain row holder for one score: its points, a time value and the database _id.
 */
package unnamed;

public class ScoreRecord {
    public long point;
    public long time;
    public int id;


}
