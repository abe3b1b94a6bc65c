// Stand-in for the Qiniu upload SDK's UpCancellationSignal (obfuscated f.g.a.d.h_2).
package f.g.a.d;

public interface h_2 {
    boolean isCancelled();
}
