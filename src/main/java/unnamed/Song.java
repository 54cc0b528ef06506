package unnamed;

/**
 * Mutable holder for track metadata; strings stay null and numbers 0 until set. PlayerNotification
 * reads title and artist for display and passes album to its art loading.
 */
public class Song {
  private String title;
  private String artist;
  private int trackNumber;
  private String albumArt;
  private String album;
  private String path;
  private long duration;

  public String getTitle() {
    return title;
  }

  public void setTrackNumber(int trackNumber) {
    this.trackNumber = trackNumber;
  }

  public void setDuration(long duration) {
    this.duration = duration;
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

  public int getTrackNumber() {
    return trackNumber;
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

  public void setPath(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
