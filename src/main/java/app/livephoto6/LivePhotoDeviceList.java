/*
 * Supplies a fixed set of Build.DEVICE names as a raw ArrayList of strings, filled entirely in the
 * constructor. isLivePhotoSupported compares Build.DEVICE to each entry with equals, so case and
 * exact spelling must match. Because it is a mutable ArrayList, any code holding
 * DeviceSupport.deviceList can add or remove names and so change which devices match.
 */
package app.livephoto6;

import java.util.ArrayList;

import java.util.Collections;

/**
 * Build.DEVICE names that isLivePhotoSupported matches exactly when the build is not "_global" and
 * property bit 0 is clear. The list is built once, when DeviceSupport is initialised. Order has
 * no effect on the result, because the lookup stops at the first equal name.
 */
public final class LivePhotoDeviceList extends ArrayList {
  /**
   * Fills the list in fixed groups of four, 29 groups plus two single names, giving 118 entries;
   * nothing checks for duplicates, so a repeated name would only cost one more comparison.
   */
  public LivePhotoDeviceList() {
    Collections.addAll(this, "cepheus", "raphael", "raphaelin", "hercules");
    Collections.addAll(this, "crux", "tucana", "phoenix", "phoenixin");
    Collections.addAll(this, "draco", "qssi", "cmi", "umi");
    Collections.addAll(this, "lmi", "lmiin", "lmipro", "lmiinpro");
    Collections.addAll(this, "picasso", "picassoin", "monet", "monetin");
    Collections.addAll(this, "vangogh", "cas", "apollo", "cezanne");
    Collections.addAll(this, "gauguin", "gauguinpro", "gauguininpro", "lime");
    Collections.addAll(this, "venus", "cetus", "star", "mars");
    Collections.addAll(this, "sweet", "sweetin", "haydn", "alioth");
    Collections.addAll(this, "aliothin", "renoir", "thyme", "ares");
    Collections.addAll(this, "aresin", "lemon", "pomelo", "chopin");
    Collections.addAll(this, "odin", "enuma", "elish", "nabu");
    Collections.addAll(this, "argo", "agate", "amber", "lisa");
    Collections.addAll(this, "mona", "pissarro", "pissarropro", "pissarroin");
    Collections.addAll(this, "pissarroinpro", "zeus", "psyche", "ingres");
    Collections.addAll(this, "poussin", "cupid", "munch", "rubens");
    Collections.addAll(this, "matisse", "veux", "peux", "thor");
    Collections.addAll(this, "loki", "zizhan", "zijin", "xaga");
    Collections.addAll(this, "xagapro", "xagain", "xagaproin", "mayfly");
    Collections.addAll(this, "unicorn", "daumier", "plato", "diting");
    Collections.addAll(this, "ditingp", "dagu", "ziyi", "nuwa");
    Collections.addAll(this, "fuxi", "ruby", "rubypro", "rubyplus");
    Collections.addAll(this, "rembrandt", "socrates", "mondrian", "redwood");
    Collections.addAll(this, "redwoodin", "marble", "marblein", "ishtar");
    Collections.addAll(this, "liuqin", "pipa", "yuechu", "babylon");
    Collections.addAll(this, "pearl", "corot", "yudi", "zircon");
    Collections.addAll(this, "garnet", "houji", "shennong", "vermeer");
    Collections.addAll(this, "manet", "aurora", "sheng", "ruyi");
    Collections.addAll(this, "chenfeng", "peridot", "goku", "rothko");
    // These two names are added one at a time after the grouped calls; their position has no
    // effect on matching.
    add("degas");
    add("duchamp");

  }
}
