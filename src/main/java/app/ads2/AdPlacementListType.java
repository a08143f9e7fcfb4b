/*
 * Gson type token that keeps the AdPlacement element type for the config list.
 */
package app.ads2;

import com.google.gson.reflect.TypeToken;
import com.tt.download.smart.advert.bean.AdPlacement;

import java.util.List;

public final class AdPlacementListType extends TypeToken<List<? extends AdPlacement>> {
}
