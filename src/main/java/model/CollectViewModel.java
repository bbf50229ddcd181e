package model;

/**
 * The search results model of a collect page.
 */
public class CollectViewModel extends SiteViewModel {
}
