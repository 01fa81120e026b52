package customview;

/** Replacement for the customview library: a row's listener. */
public interface ChangeStatus {
    void selected(boolean isSelected);
}
