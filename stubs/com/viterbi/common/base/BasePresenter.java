// Stand-in for the maker's base library (no registry serves it): the presenter type that screens
// name as their second type argument. No screen of this part uses a presenter.
package com.viterbi.common.base;

public interface BasePresenter {
}
