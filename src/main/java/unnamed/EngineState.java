package unnamed;

/**
 * A state the engine can hold: AbstractEngine.DefaultState and BombState.
 */
public interface EngineState {
}
