/*
 * Robolectric tests that inflate each listed view binding through its static inflate method and
 * check that a root view comes back, and that MyValueFormatter renders one sample value. A layout
 * that fails to inflate surfaces as an AssertionError that carries the binding's class name.
 */
package com.pririvex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pririvex.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;

/** Every view binding inflates its own layout; MyValueFormatter formats as its pattern says. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Binding classes to check, listed by hand; each must offer a static inflate(LayoutInflater).
     */
    private static final Class<?>[] BINDINGS = {
        BuyPackageBinding.class, ContactusBinding.class, ContentMainBinding.class,
        CustomMultiSelectBinding.class, DialogAddChargeBinding.class, DialogAddTicketBinding.class,
        DialogCommentTextbookMainBinding.class, DialogConnectionBinding.class,
        DialogDescriptionPackageBinding.class, DialogDetailsProductBinding.class,
        DialogDoExamRaceScoreBinding.class, DialogHelpLoginBinding.class,
        DialogHelpRegisterBinding.class, DialogHelpTestOrderBinding.class,
        DialogHomeworkDescriptionBinding.class, DialogHomeworkDescriptionUserBinding.class,
        DialogHomeworkSendUserFileBinding.class, DialogInviteBinding.class,
        DialogListFileTextbookBinding.class, DialogListTextbookFileMainBinding.class,
        DialogMsgDebuggingBinding.class, DialogPackageSearchAddBinding.class,
        DialogPlayVoiceBinding.class, DialogPreRegisterBinding.class, DialogRoleFileBinding.class,
        DialogSearchIdBinding.class, DialogSearchTextbookBinding.class,
        DialogTicketListMainBinding.class, DialogUpdateAppBinding.class,
        DialogWinnerMysteryMainBinding.class, FragmentGalleryBinding.class, ListAbsBinding.class,
        ListAbsMainBinding.class, ListChargeBinding.class, ListChargeMainBinding.class,
        ListCourseBuyImageBinding.class, ListCourseBuyMainBinding.class,
        ListCourseMainBinding.class, ListHomeworkBinding.class, ListHomeworkMainBinding.class,
        ListLessonTextbookBinding.class, ListMessageBinding.class, ListMessageMainBinding.class,
        ListMyCourseBinding.class, ListMyTextbookMainBinding.class, ListMyroleBinding.class,
        ListObjectionBinding.class, ListObjectionMainBinding.class, ListPayBasketBinding.class,
        ListPayBasketMainBinding.class, ListPayBinding.class, ListPayMainBinding.class,
        ListRoleSuggestBinding.class, ListScoreBinding.class, ListScoreMonthsBinding.class,
        ListSearchPackageBinding.class, ListTextbookBinding.class,
        ListTextbookBuyImageBinding.class, ListTextbookMainBinding.class, ListTicketBinding.class,
        ListTicketMainBinding.class, PollBinding.class, ProfileBinding.class,
        ProfileChangePasswordBinding.class, ProfileChangeUsernameBinding.class, RabetBinding.class,
        RaceScoreBinding.class, RegisterBinding.class, ResetPasswordBinding.class,
        ScoreBinding.class, SpSearchTestBinding.class, TabCustomBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Fails as soon as the list's length drifts from 72, so any edit to BINDINGS has to update
        // this number too.
        assertEquals(72, BINDINGS.length);
        // An inflater from a fully set-up activity, so every layout is inflated against an
        // activity context.
        LayoutInflater inflater = LayoutInflater.from(
                Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        for (Class<?> c : BINDINGS) {
            ViewBinding binding;
            try {
                // Invoked with null as the receiver because inflate is static; the binding it
                // returns is the object under test.
                binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw; the cause is rethrown under the
                // binding's simple name so that the failing layout is named.
                throw new AssertionError(c.getSimpleName(), e.getCause());
            }
            assertNotNull(c.getSimpleName(), binding);
            // A binding must also expose a non-null root view.
            assertNotNull(c.getSimpleName(), binding.getRoot());
        }
    }

    @Test
    public void valueFormatterGroupsThousandsAndKeepsOneDecimal() throws Exception {
        // 1234.56f becomes "1,234.6 $": the thousands are grouped with a comma, the decimals are
        // rounded to one place (.56 to .6) and " $" is appended. The other arguments are passed as
        // null and 0.
        assertEquals("1,234.6 $", new MyValueFormatter().getFormattedValue(1234.56f, null, 0, null));
    }
}
