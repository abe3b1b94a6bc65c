// Stand-in for the Qiniu upload SDK's Configuration and its Builder (obfuscated f.g.a.d.a_2, a_2.b_2).
package f.g.a.d;

public final class a_2 {
    final int connectTimeout;
    final int responseTimeout;
    final f.g.a.b.b_2 zone;

    private a_2(b_2 builder) {
        this.connectTimeout = builder.connectTimeout;
        this.responseTimeout = builder.responseTimeout;
        this.zone = builder.zone;
    }

    public static class b_2 {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private f.g.a.b.b_2 zone = f.g.a.b.b_2.c;

        /** connectTimeout in seconds. */
        public b_2 o(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        /** useHttps: the zone's host says the scheme here. */
        public b_2 s(boolean useHttps) {
            return this;
        }

        /** responseTimeout in seconds. */
        public b_2 r(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        /** recorder: no resumable uploads here. */
        public b_2 p(Object recorder) {
            return this;
        }

        /** recorder with key generator: no resumable uploads here. */
        public b_2 q(Object recorder, Object keyGenerator) {
            return this;
        }

        public b_2 t(f.g.a.b.b_2 zone) {
            this.zone = zone;
            return this;
        }

        public a_2 n() {
            return new a_2(this);
        }
    }
}
