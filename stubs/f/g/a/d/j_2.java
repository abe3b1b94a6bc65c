// Stand-in for the Qiniu upload SDK's UpProgressHandler (obfuscated f.g.a.d.j_2).
package f.g.a.d;

public interface j_2 {
    void progress(String key, double percent);
}
