// Stand-in for androidx.activity 1.2's ActivityResultLauncher (only activity 1.1.0 is served): PictureSelector's forResult overloads name it.
package androidx.activity.result;

/**
 * Has no launch or unregister methods, unlike androidx's.
 */
public abstract class ActivityResultLauncher<I> {
}
