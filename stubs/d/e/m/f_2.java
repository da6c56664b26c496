// Stand-in for React Native's autolinked package list: none is linked here.
package d.e.m;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public f_2(t host) {}
    public List<u> a() { return new ArrayList<>(); }
}
