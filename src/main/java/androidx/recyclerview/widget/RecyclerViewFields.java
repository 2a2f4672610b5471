package androidx.recyclerview.widget;

// Writes the package-private animator-runner flag of a RecyclerView for code outside its package.
public final class RecyclerViewFields {
    public static void setPostedAnimatorRunner(RecyclerView recyclerView, boolean posted) {
        recyclerView.mPostedAnimatorRunner = posted;
    }
}
