// Stand-in for React Native's ReactApplication: an app that gives its host.
package d.e.m;

public interface o {
    t a();
}
