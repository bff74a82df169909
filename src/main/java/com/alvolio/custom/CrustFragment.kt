/*
 * Hosts one crust page: it loads a Crust from its arguments or saved state and binds it to the
 * layout. It then switches the page between a whole crust and a split left/right view, driven by
 * ToppingSelectionManager's shared mode and limits. The pager calls activate when the page comes
 * into view and deactivate when it leaves. The split flag records whether the left and right crust
 * images are shown, and animateCrusts, resetCrustViews and deactivate keep it in step with
 * ToppingSelectionManager.notifyEnabled. The touch listener turns taps and pinches into state
 * changes or a broadcast asking for the current-toppings dialog.
 */
package com.alvolio.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.CrustPickerBinding
import com.alvolio.R
import custom.menu.CrossFadeAnimatorListener
import custom.menu.ImageShiftUpdateListener
import custom.menu.ToppingDragListener
import custom.menu.crossFade
import custom.menu.setImagesLayerType
import custom.menu.setLayerTypes
import com.alvolio.util.AppLogger

class CrustFragment : Fragment() {
    /**
     * Crust bound to this page; it also becomes ToppingSelectionManager.crust whenever the page is
     * activated.
     */
    var crust: Crust? = null
    /**
     * True between activate and deactivate; while false, touches on the crust container are
     * ignored.
     */
    var active: Boolean = false
    /**
     * True while the split left/right crust images are shown, set by animateCrusts and cleared by
     * resetCrustViews or deactivate.
     */
    var split: Boolean = false
    lateinit var binding: CrustPickerBinding
    /**
     * Set when activate cannot run yet (no context) or when the page stops while active, so that
     * onResume runs activate again.
     */
    private var pendingShow: Boolean = false

    /**
     * Makes this page the one ToppingSelectionManager works on. It either broadcasts a request to
     * show toppings (when resetFlag is set) or refreshes the existing topping views, then
     * publishes button states and the limit toast.
     */
    fun activate() {
        active = true
        val context = context
        // Before the fragment is attached there is no context for broadcasts, so the work is
        // deferred until onResume.
        if (context == null) {
            pendingShow = true
            return
        }
        crust?.binding = binding
        ToppingSelectionManager.crust = crust
        crust?.apply {
            val split = split
            if (ToppingSelectionManager.resetFlag) {
                // Drops any delayed refresh queued by showSpinners so it cannot run after the
                // toppings display is requested.
                CrustPagerFragment.delayHandler.removeCallbacksAndMessages(null)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_display_toppings"))
            } else {
                refreshViews(split)
            }
            ToppingSelectionManager.resetFlag = true
            ToppingSelectionManager.broadcastButtonStates(context, true)
            ToppingSelectionManager.showLimitToast(context)
        }
        // A restored split state is cleared first because animateCrusts returns at once while
        // split is true. The split is then rebuilt from the mode: 2 re-splits with isDouble true,
        // 3 with isDouble false, and any other mode leaves the crust whole.
        if (split) {
            this.split = false
            when (ToppingSelectionManager.mode) {
                2 -> animateCrusts(true)
                3 -> animateCrusts(false)
            }
        }
    }

    /**
     * Clears this page's topping views and, if split, fades back to the whole crust and stops
     * ToppingSelectionManager notifications.
     */
    fun deactivate() {
        active = false
        crust?.let { crust ->
            crust.removeAllToppingViews()
            if (split) {
                val leftCrust = binding.leftCrust
                val rightCrust = binding.rightCrust
                val wholeCrust = binding.wholeCrust
                val leftImageViews = Crust.leftViews
                val rightImageViews = Crust.rightViews
                crossFade(leftCrust, rightCrust, wholeCrust, leftImageViews, rightImageViews, ToppingSelectionManager.getScale(context))
                split = false
                ToppingSelectionManager.notifyEnabled = false
            }
        }
    }

    /**
     * Picks a crust state from the side limits and then fades from the whole crust to the two
     * halves. If both sides are at their limit the state is whole. For isDouble true it is left
     * when the left side is at its limit, otherwise double. For isDouble false it is double when
     * the right side is at its limit, otherwise left. Example: isDouble false, left not at limit,
     * right at limit gives applyDoubleState.
     */
    fun animateCrusts(isDouble: Boolean) {
        val parent = parentFragment
        // Only pages inside a DragFragment can split, and a page that is already split is not
        // animated again.
        if (parent !is DragFragment || split) {
            return
        }

        val leftAtLimit: Boolean = ToppingSelectionManager.isLeftAtLimit()
        val rightAtLimit: Boolean = ToppingSelectionManager.isRightAtLimit()
        if (leftAtLimit && rightAtLimit) {
            crust?.applyWholeState()
        } else if (isDouble) {
            if (leftAtLimit) {
                crust?.applyLeftState()
            } else {
                crust?.applyDoubleState()
            }
        } else {
            if (rightAtLimit) {
                crust?.applyDoubleState()
            } else {
                crust?.applyLeftState()
            }
        }
        val leftCrust = binding.leftCrust
        val rightCrust = binding.rightCrust
        val wholeCrust = binding.wholeCrust
        val leftImageViews = Crust.leftViews
        val rightImageViews = Crust.rightViews
        val scale: Float = ToppingSelectionManager.getScale(context)
        // Hardware layers are set before the fade so the alpha animation of the crust and topping
        // images runs on cached layers.
        setLayerTypes(leftCrust, rightCrust, wholeCrust, View.LAYER_TYPE_HARDWARE)
        setImagesLayerType(leftImageViews, rightImageViews, View.LAYER_TYPE_HARDWARE)
        val fadeLeft = ObjectAnimator.ofFloat(leftCrust, "alpha", 0f, 1f)
        val fadeRight = ObjectAnimator.ofFloat(rightCrust, "alpha", 0f, 1f)
        val fadeWhole = ObjectAnimator.ofFloat(wholeCrust, "alpha", 1f, 0f)
        val animators: MutableList<Animator> = listOf(fadeLeft, fadeRight, fadeWhole).toMutableList()
        // Runs from 0 to the manager's scale, and each frame is handed to ImageShiftUpdateListener
        // with both image lists.
        val widthAnimator = ValueAnimator.ofFloat(0f, scale)
        val imageShiftUpdateListener = ImageShiftUpdateListener(leftImageViews, rightImageViews)
        widthAnimator.addUpdateListener(imageShiftUpdateListener)
        animators.add(widthAnimator)
        val animatorSet: AnimatorSet = AnimatorSet()
        // The fades and the shift run in parallel, and CrossFadeAnimatorListener receives the same
        // views for start and end handling.
        animatorSet.playTogether(animators)
        val animatorListener: Animator.AnimatorListener = CrossFadeAnimatorListener(leftCrust, rightCrust, wholeCrust, leftImageViews, rightImageViews)
        animatorSet.addListener(animatorListener)
        animatorSet.start()
        // Set as soon as the animation starts, so a second pinch or activate during the animation
        // returns early.
        split = true
        ToppingSelectionManager.notifyEnabled = true
    }

    /**
     * Returns a split page to the whole state and cross-fades back. It does nothing when the page
     * is not split, so repeated pinch-ins are harmless.
     */
    fun resetCrustViews() {
        if (split) {
            crust?.applyWholeState()
            val leftCrust = binding.leftCrust
            val rightCrust = binding.rightCrust
            val wholeCrust = binding.wholeCrust
            val leftImageViews = Crust.leftViews
            val rightImageViews = Crust.rightViews
            crossFade(leftCrust, rightCrust, wholeCrust, leftImageViews, rightImageViews, ToppingSelectionManager.getScale(context))
            split = false
            ToppingSelectionManager.notifyEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_crust, container, false)
        if (savedInstanceState != null) {
            // From API 33 the typed getParcelable is used; older versions use the untyped call and
            // a safe cast, which yields null for a non-Crust value.
            crust = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("com.alvolio.key_crust", Crust::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>("com.alvolio.key_crust") as? Crust
            }
            active = savedInstanceState.getBoolean("com.alvolio.key_active")
            split = savedInstanceState.getBoolean("com.alvolio.key_split")
        } else {
            crust = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("com.alvolio.extra_crust", Crust::class.java)
                } else {
                    args.getParcelable<Parcelable>("com.alvolio.extra_crust") as? Crust
                }
            }
        }
        binding.crust = crust
        crust?.binding = binding
        // After recreation, the restored Crust is a new object. The pendingList entry with the
        // same crustMenuItemCode is replaced with it so that the shared list and this page refer
        // to the same crust. If crust is null the list is left unchanged.
        if (savedInstanceState != null) {
            val size = ToppingSelectionManager.pendingList.size
            for (i in 0 until size) {
                val pendingCrust = ToppingSelectionManager.pendingList[i]
                if (pendingCrust?.crustMenuItemCode == crust?.crustMenuItemCode) {
                    ToppingSelectionManager.pendingList[i] = crust ?: break
                    break
                }
            }
        }

        // Drag events are handled by ToppingDragListener, which reads this page's state through
        // isActive and isSplit.
        binding.crustContainer.setOnDragListener(ToppingDragListener(this, crust))
        binding.crustContainer.setOnTouchListener(CrustTouchListener())

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs the deferred activation once the fragment has a context again.
        if (pendingShow) {
            activate()
            pendingShow = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("com.alvolio.key_crust", crust)
        outState.putBoolean("com.alvolio.key_active", active)
        outState.putBoolean("com.alvolio.key_split", split)
    }

    /**
     * Topping views are removed while stopped, and pendingShow remembers whether the page was
     * active so onResume restores it.
     */
    override fun onStop() {
        super.onStop()
        crust?.removeAllToppingViews()
        pendingShow = active
    }

    /**
     * Feeds each touch to a pinch detector and a tap detector. Both detectors are created with
     * requireContext, so the listener can only be built while the fragment is attached.
     */
    inner class CrustTouchListener : View.OnTouchListener {

        private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(requireContext(), ScaleListener())
        private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(requireContext(), TapListener())

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (!active) {
                return false
            }
            // The non-short-circuit or makes both detectors see every event, which keeps their
            // gesture tracking consistent.
            return scaleDetector.onTouchEvent(motionEvent) or gestureDetector.onTouchEvent(motionEvent)
        }

        private inner class TapListener : GestureDetector.SimpleOnGestureListener() {

            /**
             * GestureDetector only reports a later single tap when onDown returns true.
             */
            override fun onDown(motionEvent: MotionEvent): Boolean {
                return true
            }

            /**
             * When split, tests the touch point as a pixel in the left crust bitmap and then in
             * the right one. A tap counts as a hit only if the pixel is inside the bitmap and not
             * fully transparent. Example: a tap at (120, 80) on an opaque pixel of a 300x300 left
             * bitmap is a left hit; in mode 2 it requests the toppings dialog, otherwise it
             * applies the double state. When not split, every tap requests the dialog.
             */
            override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                val crustFragment = this@CrustFragment
                if (crustFragment.split) {
                    var isLeaf = false
                    val xLeftPosition = motionEvent.x.toInt()
                    val yLeftPosition = motionEvent.y.toInt()
                    val leftCrustDrawable = crustFragment.binding.leftCrust.drawable
                    if (leftCrustDrawable !is BitmapDrawable && leftCrustDrawable !is TransitionDrawable) {
                        AppLogger.logMessage("Left crust is not a BitmapDrawable or TransitionDrawable or null")
                    } else {
                        // Negative coordinates are excluded here, and the width and height checks
                        // below keep getPixel within range.
                        val inBounds = (xLeftPosition >= 0 && yLeftPosition >= 0)
                        val bitmap = leftCrustDrawable.toBitmap()
                        isLeaf = bitmap != null && inBounds && xLeftPosition < bitmap.width &&
                            yLeftPosition < bitmap.height &&
                            bitmap.getPixel(xLeftPosition, yLeftPosition) != Color.TRANSPARENT
                    }
                    if (isLeaf) {
                        if (2 == ToppingSelectionManager.mode) {
                            LocalBroadcastManager.getInstance(crustFragment.requireContext())
                                .sendBroadcast(Intent("com.alvolio.action_current_toppings_dialog"))
                        } else {
                            crustFragment.crust?.applyDoubleState()
                        }
                    } else {
                        // The right side is checked only when the left side was not hit, with the
                        // same pixel test. A hit opens the dialog in mode 3 and otherwise applies
                        // the left state, while a miss on both sides does nothing.
                        val xRightPosition = motionEvent.x.toInt()
                        val yRightPosition = motionEvent.y.toInt()
                        val rightCrustDrawable = crustFragment.binding.rightCrust.drawable
                        if (rightCrustDrawable !is BitmapDrawable && rightCrustDrawable !is TransitionDrawable) {
                            AppLogger.logMessage("Right crust is not a BitmapDrawable or TransitionDrawable or null")
                        } else {
                            val inBounds = (xRightPosition >= 0 && yRightPosition >= 0)
                            val bitmap = rightCrustDrawable.toBitmap()
                            isLeaf = bitmap != null && inBounds && xRightPosition < bitmap.width &&
                                yRightPosition < bitmap.height &&
                                bitmap.getPixel(xRightPosition, yRightPosition) != Color.TRANSPARENT
                        }
                        if (isLeaf) {
                            if (3 == ToppingSelectionManager.mode) {
                                LocalBroadcastManager.getInstance(crustFragment.requireContext())
                                    .sendBroadcast(Intent("com.alvolio.action_current_toppings_dialog"))
                            } else {
                                crustFragment.crust?.applyLeftState()
                            }
                        }
                    }
                } else {
                    LocalBroadcastManager.getInstance(crustFragment.requireContext())
                        .sendBroadcast(Intent("com.alvolio.action_current_toppings_dialog"))
                }
                return true
            }

        }

        // Renders the drawable at its intrinsic size (1x1 if unknown) so its pixels can be hit-tested.
        private fun Drawable?.toBitmap(): Bitmap? {
            if (this == null) {
                return null
            }
            val bmp: Bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bmp)
            // The drawable draws into its bounds, so the bounds must match the bitmap before
            // drawing.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bmp
        }

        private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            /**
             * A scale factor above 1 means the fingers moved apart, which splits the crust (only
             * under a DragFragment). Any other factor returns the page to the whole crust.
             */
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                val crustFragment = this@CrustFragment
                val scaleFactor: Float = detector.scaleFactor
                if (scaleFactor > 1) {
                    val parent = crustFragment.parentFragment
                    if (parent is DragFragment) {
                        this@CrustFragment.animateCrusts(true)
                    }
                } else {
                    crustFragment.resetCrustViews()
                }
            }
        }
    }

    // The names the drag listener reads the page's state by.
    val isActive: Boolean get() = active
    val isSplit: Boolean get() = split

    /** Lays this page's topping images on its crust again. */
    fun refresh() {
        crust?.refreshViews(split)
    }
}
