/*
 * Four list orderings; a tab page's position is used as the ordinal.
 */
package app.data;

public enum SortOrder {
    None,
    Popular,
    Downloads,
    Favorites;

    SortOrder() {
    }
}
