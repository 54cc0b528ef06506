/*
 * Single-method callback that receives the chosen Language.
 */
package unnamed;

public interface LanguageSelectListener {
  void onLanguageSelected(Language language);
}
