// Stands in for the ML Kit component that a logger service asks for by type.
package components;

public interface IdentityService {
}
