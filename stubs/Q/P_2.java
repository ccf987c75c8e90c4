// Stand-in for the media player's listener interface.
package Q;

import S.c_2;

public interface P_2 {
    void N(boolean isPlaying);

    void p(int playbackState);

    void w(c_2 cueGroup);

    void A();

    void f(e0_2 tracks);

    void u(L_2 error);
}
