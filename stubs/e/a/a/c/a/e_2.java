// Stand-in for a JSON writer: hands on to Gson.
package e.a.a.c.a;

import com.google.gson.Gson;

public class e_2 {
    public String s(Object value) {
        return new Gson().toJson(value);
    }
}
