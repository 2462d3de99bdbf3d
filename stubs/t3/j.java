// Stand-in for Play Billing's ProductDetailsResponseListener under its shrunk name.
package t3;

public interface j {
}
