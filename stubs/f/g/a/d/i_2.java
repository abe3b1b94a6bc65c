// Stand-in for the Qiniu upload SDK's UpCompletionHandler (obfuscated f.g.a.d.i_2).
package f.g.a.d;

import f.g.a.c.l_2;

import org.json.JSONObject;

public interface i_2 {
    void complete(String key, l_2 info, JSONObject response);
}
