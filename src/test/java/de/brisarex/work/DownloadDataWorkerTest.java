/*
 * Drives a web page's download through to a saved file. A file is uploaded to the test backend to
 * get a link, or a path with no file is used instead, and a signed-in member's web view gets an
 * "open-download-link" message through its ZFNMobile JavaScript bridge. The activity asks for a
 * folder with ACTION_OPEN_DOCUMENT_TREE, and the test answers with a tree URI of the Folder
 * provider, whose documents are files in a fresh temporary directory. The outcome is read from
 * notification 6364: either the completed title with the bytes saved, or the failed title with the
 * folder left empty. The static folder field is shared by the test and the provider.
 */
package de.brisarex.work;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.webkit.WebView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.webview.WebViewActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A file that a web page offers is saved into the folder the member picks. */
public class DownloadDataWorkerTest extends MemberTestBase {

    /**
     * Set by download before the provider is built; Folder.openDocument resolves every document
     * name against it, so it must be set before any file is opened.
     */
    private static File folder;

    @Test
    public void offeredFileIsSavedIntoThePickedFolder() throws Exception {
        // These bytes are uploaded and later compared, byte for byte, with the one file that was
        // saved.
        byte[] invoice = "%PDF-1.4 invoice".getBytes();
        Request upload = new Request.Builder().url(MemberSession.backend().url() + "/v1_1/demo/raw/upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "invoice.pdf",
                        RequestBody.create(MediaType.get("application/pdf"), invoice)).build()).build();
        // The link is the secure_url from the upload answer, so it points at the bytes the backend
        // stored.
        String link = JsonParser.parseString(new OkHttpClient().newCall(upload).execute().body().string())
                .getAsJsonObject().get("secure_url").getAsString();
        Notification result = download(link);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_complete),
                result.extras.getString(Notification.EXTRA_TITLE));
        // Exactly one file is expected in the temporary folder: the single document the download
        // created through Folder.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(invoice, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void missingFileEndsInTheFailedNotification() throws Exception {
        // Uses a path under the upload route where no file was uploaded. The failed title is
        // expected, and the folder must stay empty, with no file created.
        Notification result = download(MemberSession.backend().url() + "/v1_1/demo/raw/upload/none");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_failed),
                result.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, folder.listFiles().length);
    }

    /** The page's message, the folder picked the way the system picker hands it back, and the worker's result. */
    private static Notification download(String link) throws Exception {
        // A new temporary directory is made on each call, so files from an earlier test never
        // count in the listing checks.
        folder = Files.createTempDirectory("downloads").toFile();
        // DocumentsProvider refuses to attach unless it is exported, grants URI permissions and is
        // guarded by MANAGE_DOCUMENTS for read and write, hence these four settings. The authority
        // must match the tree URI handed back below.
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.documents";
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(Folder.class).create(info);
        // The member is signed in and WorkManager is started, with the network marked validated,
        // before the web view opens, so the download work can be enqueued and run.
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        MemberSession.startWorkManager(RuntimeEnvironment.getApplication());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/invoices")).setup().get();
        settle(5);
        // Fetches the object registered under the name ZFNMobile and calls its toMobile(String,
        // String) by reflection, as the page's script would.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("ZFNMobile");
        bridge.getClass().getMethod("toMobile", String.class, String.class)
                .invoke(bridge, "open-download-link", "{\"link\":\"" + link + "\"}");
        settle(2);
        // The bridge message is expected to have made the activity ask for a folder; the assertion
        // checks that the intent is the document-tree picker.
        ShadowActivity.IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Returns a tree URI with document id "root" as the picker would. Folder ignores the
        // parent id, so a created document is just its display name inside folder.
        shadowOf(web).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(info.authority, "root")));
        NotificationManager notifications = web.getSystemService(NotificationManager.class);
        // Waits up to about 20 s for notification 6364; if it never appears, null is returned and
        // the caller fails on reading its extras.
        MemberSession.await(() -> shadowOf(notifications).getNotification(6364) != null);
        return shadowOf(notifications).getNotification(6364);
    }

    /** The picked folder as a documents provider: documents are the folder's files by name. */
    public static class Folder extends DocumentsProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The display name becomes the document id, so openDocument later opens the file of that
         * name inside folder.
         */
        @Override
        public String createDocument(String parent, String mimeType, String displayName) {
            return displayName;
        }

        /**
         * Answers true for every pair, so any document counts as inside the picked tree.
         */
        @Override
        public boolean isChildDocument(String parent, String document) {
            return true;
        }

        /**
         * The mode string ("r", "w", "rw" and so on) is converted into ParcelFileDescriptor flags.
         * Opening a missing file for reading throws FileNotFoundException.
         */
        @Override
        public ParcelFileDescriptor openDocument(String document, String mode, CancellationSignal signal) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, document), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return null;
        }

        @Override
        public Cursor queryDocument(String document, String[] projection) {
            return null;
        }

        @Override
        public Cursor queryChildDocuments(String parent, String[] projection, String sortOrder) {
            return null;
        }
    }
}
