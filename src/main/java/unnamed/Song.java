package unnamed;

/**
 * Mutable holder for track metadata; strings stay null and numbers 0 until set. PlayerNotification
 * reads title and artist for display and passes albumArt to its art loading.
 */
public class Song {
  private String title;
  private String artist;
  private int duration;
  private String path;
  private String albumArt;
  private String album;
  private long albumId;

  public String getTitle() {
    return title;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setAlbumId(long albumId) {
    this.albumId = albumId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getArtist() {
    return artist;
  }

  public void setArtist(String artist) {
    this.artist = artist;
  }

  public int getDuration() {
    return duration;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public void setAlbumArt(String albumArt) {
    this.albumArt = albumArt;
  }

  public String getAlbumArt() {
    return albumArt;
  }

  public void setAlbum(String album) {
    this.album = album;
  }

  public String getAlbum() {
    return album;
  }
}
