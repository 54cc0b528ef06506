/*
 * Turns a Feature into a FeatureItem by resolving its string resources through a Context; the icon
 * stays a resource id.
 */
package unnamed;

import android.content.Context;

public class EnumFeatureItem extends FeatureItem {

  public EnumFeatureItem(Context context, Feature feature) {
    super(context.getString(feature.titleRes), context.getString(feature.summaryRes),
        context.getString(feature.hintRes), feature.iconRes);
  }
}
