package unnamed;

/**
 * What EngineTimerTask kinds 0 and 1 slide: the solution panel.
 */
public final class TextureHolder {
    public final SolutionGraphic model;

    public TextureHolder(SolutionGraphic model) {
        this.model = model;
    }
}
