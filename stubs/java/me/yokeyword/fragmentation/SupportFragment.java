/**
 * Stand-in for Fragmentation's SupportFragment (not served by Maven Central): the project's
 * fragment base class uses only what androidx Fragment already offers, so this adds nothing.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
