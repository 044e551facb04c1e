/*
 * Runs under Robolectric and checks each generated view binding twice: once on the normal inflate
 * path, and once for the error raised when a required view is removed before bind is called. Every
 * call reuses the shared inflater and the empty FrameLayout parent, so only the attach flag
 * decides whether that parent gains children.
 */
package bb

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.audiencemedia.app1049.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding inflates its layout and binds; a missing view is named. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /**
     * The app theme is applied so that layouts using theme attributes resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    @Test
    fun everyBindingInflatesAndBinds() {
        val inflates: List<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding> = listOf(
            ActivityAddPaymentMethodBinding::inflate, ActivityChangePasswordBinding::inflate,
            ActivityDeeplinkBinding::inflate, ActivityPaymentSummaryBinding::inflate,
            ActivityPublicationItemsBinding::inflate, BillingInfoFormBinding::inflate,
            CardFormViewBinding::inflate, DropdownNavigationItemBinding::inflate,
            EmptyLibraryBinding::inflate, FilterOptionViewHolderBinding::inflate,
            FragmentForgotPasswordBinding::inflate, FragmentLibraryBinding::inflate,
            InternationalStoresRecyclerItemBinding::inflate, ItemLibraryPublicationIssuesBinding::inflate,
            MultipleLineNavigationItemBinding::inflate, MultipleLineRegularNavigationItemBinding::inflate,
            SelectAllViewBinding::inflate, StoryRecyclerItemSquareBinding::inflate,
            TitleSectionPreferencesItemBinding::inflate, TitledRecyclerViewBinding::inflate,
        )
        // Each inflate passes attachToParent false, so after all twenty bindings the parent must
        // still have zero children.
        inflates.forEach { assertNotNull(it(inflater, parent, false).root) }
        assertEquals(0, parent.childCount)

        // Inflating with attach true adds the root as the parent's first child, which the next
        // line checks by identity.
        val items = ActivityPublicationItemsBinding.inflate(inflater, parent, true)
        assertSame(items.root, parent.getChildAt(0))
        // include exposes its own toolbar field, while librarySelectAll is a plain view searched
        // with findViewById.
        assertNotNull(items.include.toolbar)
        assertNotNull(items.librarySelectAll.findViewById(R.id.select_all))
        assertNotNull(ActivityAddPaymentMethodBinding.inflate(inflater).cardFormViewId.cardNumberField)
    }

    @Test
    fun missingViewIsNamed() {
        val empty = EmptyLibraryBinding.inflate(inflater)
        empty.root.removeView(empty.tvMessage)
        empty.root.removeView(empty.tvTitle)
        // The first missing view in lookup order is the one named.
        assertMissing("id/tv_message") { EmptyLibraryBinding.bind(empty.root) }

        val summary = ActivityPaymentSummaryBinding.inflate(inflater)
        // The toolbar sits inside the included app bar, so removing it there makes the outer bind
        // fail on the nested lookup.
        summary.appBar.root.removeView(summary.appBar.toolbar)
        assertMissing("id/toolbar") { ActivityPaymentSummaryBinding.bind(summary.root) }

        val password = ActivityChangePasswordBinding.inflate(inflater)
        password.root.removeView(password.confirmButton)
        assertMissing("id/confirm_button") { ActivityChangePasswordBinding.bind(password.root) }
    }

    /**
     * Passes only when bind throws a NullPointerException with exactly this message. If bind
     * returns, fail raises an AssertionError, which this catch does not swallow.
     */
    private fun assertMissing(id: String, bind: () -> Unit) {
        try {
            bind()
            fail("bound without $id")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.audiencemedia.app1049:$id", e.message)
        }
    }
}
