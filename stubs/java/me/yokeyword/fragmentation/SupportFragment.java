// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportFragment): an androidx Fragment
// that SupportActivity adds, shows and hides as a root fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
