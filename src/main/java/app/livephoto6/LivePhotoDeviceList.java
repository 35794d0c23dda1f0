package app.livephoto6;

import java.util.ArrayList;

import xmpio.LivePhotoXmpIo;

/**
 * Build.DEVICE names that isLivePhotoSupported matches exactly when the build is not "_global" and
 * property bit 0 is clear. The list is built once, when DeviceSupport2 is initialised. Order has
 * no effect on the result, because the lookup stops at the first equal name.
 */
public final class LivePhotoDeviceList extends ArrayList {
  public LivePhotoDeviceList() {
    LivePhotoXmpIo.addAll(this, "cepheus", "raphael", "raphaelin", "hercules");
    LivePhotoXmpIo.addAll(this, "crux", "tucana", "phoenix", "phoenixin");
    LivePhotoXmpIo.addAll(this, "draco", "qssi", "cmi", "umi");
    LivePhotoXmpIo.addAll(this, "lmi", "lmiin", "lmipro", "lmiinpro");
    LivePhotoXmpIo.addAll(this, "picasso", "picassoin", "monet", "monetin");
    LivePhotoXmpIo.addAll(this, "vangogh", "cas", "apollo", "cezanne");
    LivePhotoXmpIo.addAll(this, "gauguin", "gauguinpro", "gauguininpro", "lime");
    LivePhotoXmpIo.addAll(this, "venus", "cetus", "star", "mars");
    LivePhotoXmpIo.addAll(this, "sweet", "sweetin", "haydn", "alioth");
    LivePhotoXmpIo.addAll(this, "aliothin", "renoir", "thyme", "ares");
    LivePhotoXmpIo.addAll(this, "aresin", "lemon", "pomelo", "chopin");
    LivePhotoXmpIo.addAll(this, "odin", "enuma", "elish", "nabu");
    LivePhotoXmpIo.addAll(this, "argo", "agate", "amber", "lisa");
    LivePhotoXmpIo.addAll(this, "mona", "pissarro", "pissarropro", "pissarroin");
    LivePhotoXmpIo.addAll(this, "pissarroinpro", "zeus", "psyche", "ingres");
    LivePhotoXmpIo.addAll(this, "poussin", "cupid", "munch", "rubens");
    LivePhotoXmpIo.addAll(this, "matisse", "veux", "peux", "thor");
    LivePhotoXmpIo.addAll(this, "loki", "zizhan", "zijin", "xaga");
    LivePhotoXmpIo.addAll(this, "xagapro", "xagain", "xagaproin", "mayfly");
    LivePhotoXmpIo.addAll(this, "unicorn", "daumier", "plato", "diting");
    LivePhotoXmpIo.addAll(this, "ditingp", "dagu", "ziyi", "nuwa");
    LivePhotoXmpIo.addAll(this, "fuxi", "ruby", "rubypro", "rubyplus");
    LivePhotoXmpIo.addAll(this, "rembrandt", "socrates", "mondrian", "redwood");
    LivePhotoXmpIo.addAll(this, "redwoodin", "marble", "marblein", "ishtar");
    LivePhotoXmpIo.addAll(this, "liuqin", "pipa", "yuechu", "babylon");
    LivePhotoXmpIo.addAll(this, "pearl", "corot", "yudi", "zircon");
    LivePhotoXmpIo.addAll(this, "garnet", "houji", "shennong", "vermeer");
    LivePhotoXmpIo.addAll(this, "manet", "aurora", "sheng", "ruyi");
    LivePhotoXmpIo.addAll(this, "chenfeng", "peridot", "goku", "rothko");
    add("degas");
    add("duchamp");

  }
}
