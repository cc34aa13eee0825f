package app.search;

import androidx.fragment.app.Fragment;

/**
 * Common type of the search forms shown on the home screen. The hotel form exposes none of its
 * parts as one (HotelSearchFragment.rotatable reads null).
 */
public abstract class BaseSearchFragment extends Fragment {
}
