/*
 * Implements un2 as a set of producers chosen by a byte type: a() returns the hu for that type,
 * and d() returns a fixed number for it. Types 1, 3, 4 and the default hand a u81 or co2 built
 * around this object to the it1 dependency's b. Types 0, 2 and 5 compute their result inline,
 * gated by flags or chained through uq helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class HsdpMigrationSignal implements un2 {

    public final byte type;
    public final Object source;
    public final Object dependency;

    /**
     * The argument order here is dependency first, then source; the two-argument constructor
     * instead takes source first and always sets type 1.
     */
    public HsdpMigrationSignal(Object dependency, Object source, byte type) {
        this.type = type;
        this.dependency = dependency;
        this.source = source;
    }

    public HsdpMigrationSignal(xe0 source, it1 dependency) {
        this.type = 1;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public final hu a() {
        switch (this.type) {
            case 0:
                ff1 flag = jf1.R3;
                hu result;
                // When flag jf1.R3 reads true, the provider and executor are not used.
                if ((Boolean) u71.e.c.a(flag)) {
                    result = uq.v(new kl2(null, (byte) 1));
                } else {
                    dt1 provider = (dt1) this.source;
                    it1 executor = (it1) this.dependency;
                    result = uq.W(provider.h(), vv0.p, executor);
                }
                return result;
            case 1:
                return ((it1) this.dependency).b(new u81(this, (byte) 13));
            case 2:
                ob2.a("HsdpMigrationSignal.produce");
                ff1 hsdpFlag = jf1.we;
                ad3 signal;
                // With flag jf1.we on, the result carries whether the source Intent resolves to an
                // activity through the dependency Context's PackageManager. Any exception during
                // that check goes to hc4.B.h.d and leaves the value false. With the flag off, the
                // bn2 carries null instead of a Boolean.
                if ((Boolean) u71.e.c.a(hsdpFlag)) {
                    boolean supported = false;
                    try {
                        PackageManager packageManager = ((Context) this.dependency).getPackageManager();
                        if (((Intent) this.source).resolveActivity(packageManager) != null) {
                            ob2.a("HSDP intent is supported");
                            supported = true;
                        }
                    } catch (Exception e) {
                        hc4.B.h.d("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                    }
                    signal = uq.v(new bn2(Boolean.valueOf(supported), (byte) 1));
                } else {
                    signal = uq.v(new bn2(null, (byte) 1));
                }
                return signal;
            case 3:
                return ((it1) this.dependency).b(new u81(this, (byte) 21));
            case 4:
                return ((it1) this.dependency).b(new u81(this, (byte) 23));
            case 5:
                ad3 immediate = uq.v((String) this.source);
                vv0 transform = vv0.r;
                it1 executor2 = (it1) this.dependency;
                // The string source goes through uq.W with vv0.r; uq.R then pairs that result with
                // Throwable.class and a qk1 on this, both on the same executor.
                return uq.R(uq.W(immediate, transform, executor2), Throwable.class, new qk1(this, (byte) 10), executor2);
            default:
                return ((it1) this.dependency).b(new co2(this, (byte) 1));
        }
    }

    @Override
    public final int d() {
        // Type 6, or any byte outside 0–5 including negatives, falls to default and yields 48.
        switch (this.type) {
            case 0:
                return 10;
            case 1:
                return 54;
            case 2:
                return 60;
            case 3:
                return 23;
            case 4:
                return 62;
            case 5:
                return 41;
            default:
                return 48;
        }
    }
}
