package com.zalnodex.direttagoal.ui.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.ResponseModel;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class FragmentChatRoom extends Fragment implements Response.ErrorListener, Response.Listener<ResponseModel> {
    /**
     * Request codes passed to startActivityForResult and matched by the switch in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_Camera_IMAGE = 2;
    /**
     * Values of the place argument of addMessageBubbleMockup: LEFT uses the incoming layout, and
     * anything else uses the outgoing one.
     */
    private static final int TEXT_TO_LEFT = 1;
    private static final int TEXT_TO_RIGHT = 2;
    final private String TEMP_NAME_IMAGE = "temp_photo.jpg";
    SingletonObserver singletonObserver = SingletonObserver.getInstance();
    private Uri imageUri;
    /**
     * Progress dialog created by sendImageMessage. It is dismissed on upload failure, or by the
     * listener when the next displayable message arrives, whoever sent that message.
     */
    private ProgressDialog PD;
    private ChatRoom currentRoom;
    /**
     * Set to this in onCreateView; the gallery menu item starts its chooser through it so the
     * result comes back to this fragment's onActivityResult.
     */
    private FragmentChatRoom chatFragment;
    private ChildEventListener eventListener;
    private FirebaseStorage storage;

    private MainActivity mainActivity;
    private LinearLayout llMessages;
    private EditText edtMessage;
    private ImageView imwSend;
    private ImageView imwUploadImage;
    private ScrollView swMessages;
    private DatabaseReference refMesages;
    private DatabaseReference refUsers;
    /**
     * Key of the message most recently drawn by onChildAdded; a snapshot whose key equals it is
     * skipped, so only a repeat of the immediately preceding key is filtered out.
     */
    private String lastKeyMessage;
    private String senderName;
    private ImageView imgBack;
    /**
     * Static, so shared by every instance; written by newInstance and again by readBundle, and
     * read in onViewCreated.
     */
    static Competitor competitor1;
    static Competitor competitor2;

    private SmartImageView logo1;
    private SmartImageView logo2;
    private TextView txtTeam1;
    private TextView txtTeam2;

    /**
     * No-argument constructor needed so the system can recreate the fragment; callers use
     * newInstance so the competitors are stored in the arguments.
     */
    public FragmentChatRoom() {
    }

    /**
     * The competitors go into static fields, so every instance sees the last pair passed here.
     * onViewCreated dereferences both; the arguments give them back to a fragment the system
     * recreates.
     */
    public static FragmentChatRoom newInstance(Competitor competitor1, Competitor competitor2) {
        Bundle args = new Bundle();
        FragmentChatRoom.competitor1 = competitor1;
        FragmentChatRoom.competitor2 = competitor2;
        args.putSerializable("competitor1", competitor1);
        args.putSerializable("competitor2", competitor2);
        FragmentChatRoom fragment = new FragmentChatRoom();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * newInstance never stores a "currentRoom" entry, so for fragments built there currentRoom
     * reads back as null. The competitor statics are overwritten from the arguments when a bundle
     * is present, and left unchanged when it is null.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            this.currentRoom = (ChatRoom) bundle.getSerializable("currentRoom");
            competitor1 = (Competitor) bundle.getSerializable("competitor1");
            competitor2 = (Competitor) bundle.getSerializable("competitor2");
        } else this.currentRoom = null;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity stays null when the host is some other activity; addMessageBubbleMockup
        // only recolours outgoing bubbles when it is set.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        MainActivity.hideBottomNav();
        chatFragment = this;
        // Must run here, before onViewCreated reads competitor1 and competitor2, so a recreated
        // fragment gets them back from its arguments.
        readBundle(getArguments());
        if (MainActivity.getUserDTO() != null)
            senderName = MainActivity.getUserDTO().getName() + " " + MainActivity.getUserDTO().getLastname();
        else
            senderName = "";
        // Access a Cloud Storage bucket
        storage = FirebaseStorage.getInstance();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_chat_room, container, false);
        // getCurrentFocus returns null when no view has focus, so the keyboard is hidden only when
        // some view holds it as the chat opens.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        swMessages = view.findViewById(R.id.swMessages);
        llMessages = view.findViewById(R.id.llMessages);
        imwSend = view.findViewById(R.id.imwSend);
        imwUploadImage = view.findViewById(R.id.imwUploadImage);
        imwUploadImage.setVisibility(View.GONE);
        edtMessage = view.findViewById(R.id.edtMessageArea);
        edtMessage.setHint("Scrivi il tuo messaggio");
        logo1 = view.findViewById(R.id.logo1);
        logo2 = view.findViewById(R.id.logo2);
        txtTeam1 = view.findViewById(R.id.team1);
        txtTeam2 = view.findViewById(R.id.team2);
        // Team names and logos come from the static competitors. The id prefix is stripped to get
        // the key for setProfileImage, for example "sr:competitor:1234" becomes "1234";
        // saveMessageToCloud strips it the same way for teamId.
        txtTeam1.setText(competitor1.getName());
        txtTeam2.setText(competitor2.getName());
        Utility.setProfileImage(logo1, competitor1.getId().replace("sr:competitor:", ""));
        Utility.setProfileImage(logo2, competitor2.getId().replace("sr:competitor:", ""));

        /**
         * used to the view scroll almost the bottom each time we type a message
         */
        edtMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass of the window, for example when the keyboard opens and
                // shrinks the view, so the newest message stays in view.
                swMessages.fullScroll(View.FOCUS_DOWN);
            }
        });

        imwSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is ignored; a message of spaces is still sent.
                if (!edtMessage.getText().toString().isEmpty()) {
                    sendTextMessage(edtMessage.getText().toString());
                }

            }
        });

        imwUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PopupMenu menu = new PopupMenu(getActivity(), view);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_open_gallery) {
                            try {
                                getActivity().getFragmentManager()
                                        .beginTransaction()
                                        .addToBackStack("ChatFragment");
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                Intent j = Intent.createChooser(intent, "Seleziona un'immagine dalla galleria");
                                chatFragment.startActivityForResult(j, PICK_IMAGE);
                            } catch (Exception e) {
                                Log.e(e.getClass().getName(), e.getMessage(), e);
                            }
                        } else if (item.getItemId() == R.id.menu_take_photo) {
                            getActivity().getFragmentManager()
                                    .beginTransaction()
                                    .addToBackStack("ChatFragment\"");
                            // With no output Uri, ACTION_IMAGE_CAPTURE returns a small bitmap in
                            // the "data" extra, which onActivityResult reads under
                            // PICK_Camera_IMAGE.
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(i, PICK_Camera_IMAGE);
                        }


                        return false;
                    }
                });
                MenuInflater inflater = menu.getMenuInflater();
                inflater.inflate(R.menu.photo_chat, menu.getMenu());
                menu.show();
            }
        });

        this.refUsers = FirebaseDatabase.getInstance().getReference("users");
        // Path layout is dailyResultV2/<current date>/<matchPrefix>/<matchIdDetail>/chat.
        String firePath = "dailyResultV2/" + Utility.currentDate() + "/" + SingletonObserver.matchPrefix + "/" + SingletonObserver.matchIdDetail + "/chat";
        // A 10-character altraData replaces the current date, and the matchPrefix segment is
        // dropped from the path.
        if (MainActivity.altraData != null && MainActivity.altraData.length() == 10) {
            firePath = "dailyResultV2/" + MainActivity.altraData + "/" + SingletonObserver.matchIdDetail + "/chat";
        }
        // Shared with saveMessageToCloud, so pushes land where this fragment is listening.
        refMesages = FirebaseDatabase.getInstance().getReference(firePath);
        eventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, @Nullable String previousChildName) {
                // On attach, onChildAdded fires once for every stored message and then for each
                // new one, so the whole history is rebuilt bubble by bubble.
                ChatMessage cm = snapshot.getValue(ChatMessage.class);
                cm.setKey(snapshot.getKey());
                // A message whose photoURL is exactly "NOTSET" is skipped; a null photoURL, as on
                // text messages, passes.
                if (
                        ((cm.getPhotoURL()) == null) ||
                                !(cm.getPhotoURL()).equals("NOTSET")
                )
                    if (!cm.getKey().equals(lastKeyMessage)) {
                        lastKeyMessage = cm.getKey();
                        // Messages from the signed-in user go on the right (TEXT_TO_RIGHT), all
                        // others on the left (TEXT_TO_LEFT). Unlike onCreateView, this requires
                        // getUserDTO() to be non-null.
                        if ((MainActivity.getUserDTO().getSub()).equals(cm.getSenderId())) {
                            addMessageBubbleMockup(cm.getText(), cm.getPhotoURL(),cm.getTime(), TEXT_TO_RIGHT, cm.getSenderId(), cm.getTeamId());
                        } else {
                            addMessageBubbleMockup(cm.getText(), cm.getPhotoURL(),cm.getTime(), TEXT_TO_LEFT, cm.getSenderId(), cm.getTeamId());
                        }
                        swMessages.fullScroll(View.FOCUS_DOWN);
                        // Closes the dialog from sendImageMessage; any displayable message
                        // arriving first also closes it.
                        if (PD != null) PD.dismiss();
                    }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, @Nullable String previousChildName) {
                // An edited message is appended as another bubble at the bottom, without the key
                // check used in onChildAdded; the earlier bubble stays as it was.
                ChatMessage cm = snapshot.getValue(ChatMessage.class);
                if (
                        ((cm.getPhotoURL()) == null) ||
                                !(cm.getPhotoURL()).equals("NOTSET")
                ) {
                    if ((cm.getSenderId()).equals(MainActivity.getUserDTO().getSub()))
                        addMessageBubbleMockup(cm.getText(), cm.getPhotoURL(), cm.getTime(), TEXT_TO_RIGHT, cm.getSenderId(), cm.getTeamId());
                    else addMessageBubbleMockup(cm.getText(), cm.getPhotoURL(), cm.getTime(), TEXT_TO_LEFT, cm.getSenderId(), cm.getTeamId());
                    swMessages.fullScroll(View.FOCUS_DOWN);
                    if (PD != null) PD.dismiss();
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                // Removed and moved children leave the drawn bubbles unchanged.
                ChatMessage cm = snapshot.getValue(ChatMessage.class);
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, @Nullable String previousChildName) {
                ChatMessage cm = snapshot.getValue(ChatMessage.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        refMesages.addChildEventListener(eventListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks from touching views after they are gone; refMesages is only assigned in
        // onViewCreated.
        refMesages.removeEventListener(eventListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Get the gallery picture or the take picture
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Bitmap bmp = null;
        Uri uri = null;
        // Starts true and is cleared on a cancelled pick. A successful camera result goes straight
        // to uploadPhoto and returns, so only a successful gallery pick reaches sendImageMessage,
        // always with fromGallery true. Unknown request codes leave uri null and send nothing.
        boolean fromGallery = true;
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    uri = imageReturnedIntent.getData();
                } else
                    fromGallery = false;
                break;

            case PICK_Camera_IMAGE:
                if (resultCode == Activity.RESULT_OK && null != imageReturnedIntent) {
                    // The thumbnail bitmap returned by the camera intent.
                    bmp = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    uploadPhoto(bmp);
                    return;
                } else {
                    fromGallery = false;
                }

                break;
        }

        if (uri != null && fromGallery) {
            this.sendImageMessage(uri, fromGallery);
        }

    }

    /***
     * The function creating a chat bubble (nickname, team picture and text or image) on the left or right side of the chat
     */
    private void addMessageBubbleMockup(String text, String photoURL, String timestamp, int place, String senderId, String teamId) {

        Log.e("IMMAGINE URL", "" + photoURL);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:MM");

        boolean onlyText = false;

        // The current view is passed only as the parent for layout parameters; attachToRoot is
        // false, so nothing is added until llMessages.addView.
        LayoutInflater viewInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewMessageIn = viewInflater.inflate(R.layout.message_item_text_in, (ViewGroup) this.getView(), false);
        View viewMessageOut = viewInflater.inflate(R.layout.message_item_text_out, (ViewGroup) this.getView(), false);


        if (!(text == null) && !text.isEmpty()) {
            // Reverses the Utility.encryptBase64 applied in saveMessageToCloud before the text is
            // shown.
            text = Utility.decryptBase64(text);
            onlyText = true;
        } else if (!(photoURL == null) && !photoURL.isEmpty()) {
            onlyText = false;
        } else return;

        if (place == TEXT_TO_LEFT) {
            TextView textNickname = viewMessageIn.findViewById(R.id.textNickname);
            TextView textMessageBody = viewMessageIn.findViewById(R.id.text_message_body);
            ImageView imgMessageBody = viewMessageIn.findViewById(R.id.img_message_body);
            TextView textMessageTime = viewMessageIn.findViewById(R.id.text_message_time);
            textMessageTime.setVisibility(View.VISIBLE);
            if (onlyText) {
                textMessageBody.setVisibility(View.VISIBLE);
                imgMessageBody.setVisibility(View.GONE);
                textMessageBody.setText(text);
                // The time string from the message is shown exactly as stored; sdf is not applied.
                textMessageTime.setText(timestamp);
            } else {
                textMessageBody.setVisibility(View.GONE);
                imgMessageBody.setVisibility(View.VISIBLE);
                imgMessageBody.setTag(photoURL);
                setMessageImageView(imgMessageBody, photoURL);
                textMessageTime.setText(timestamp);
                imgMessageBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(FragmentChatRoom.class.getCanonicalName(), "Click on profile");
                    }
                });
            }
            Log.d(FragmentChatRoom.class.getCanonicalName(), "viewMessageIn::teamId=" + teamId);
            ImageView imgProfileLeft = viewMessageIn.findViewById(R.id.image_message_profile);
            Utility.setProfileImage((SmartImageView) imgProfileLeft, teamId);
            // The nickname line shows the sender's id string, the same value compared against
            // getSub() to pick the side.
            textNickname.setText(senderId);

        } else {
            TextView textNickname = viewMessageOut.findViewById(R.id.textNickname);
            TextView textMessageBody = viewMessageOut.findViewById(R.id.text_message_body);
            // The outgoing bubble's background is set to dark grey only when the host is
            // MainActivity and the background is a GradientDrawable.
            if (mainActivity != null) {
                Drawable background = textMessageBody.getBackground();
                if (background instanceof GradientDrawable) ((GradientDrawable) background).setColor(Color.DKGRAY);
            }
            ImageView imgMessageBody = viewMessageOut.findViewById(R.id.img_message_body);
            TextView textMessageTime = viewMessageOut.findViewById(R.id.text_message_time);
            textMessageTime.setVisibility(View.VISIBLE);
            if (onlyText) {
                textMessageBody.setVisibility(View.VISIBLE);
                imgMessageBody.setVisibility(View.GONE);
                textMessageBody.setText(text);
                textMessageTime.setText(timestamp);
            } else {
                textMessageBody.setVisibility(View.GONE);
                imgMessageBody.setVisibility(View.VISIBLE);
                imgMessageBody.setTag(photoURL);
                setMessageImageView(imgMessageBody, photoURL);
                textMessageTime.setText(timestamp);
                imgMessageBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(FragmentChatRoom.class.getCanonicalName(), "Click on profile");
                    }
                });
            }
            Log.d(FragmentChatRoom.class.getCanonicalName(), "viewMessageOut::teamId=" + teamId);
            ImageView imgProfileRight = viewMessageOut.findViewById(R.id.image_message_profile);
            Utility.setProfileImage((SmartImageView) imgProfileRight, teamId);
            textNickname.setText(senderId);
            // Reassigned so the single addView below adds whichever bubble was filled.
            viewMessageIn = viewMessageOut;
        }
        this.llMessages.addView(viewMessageIn);
        swMessages.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * getReferenceFromUrl throws IllegalArgumentException for an address it cannot parse; that is
     * caught, and the view stays empty. Otherwise the download URL is resolved asynchronously and
     * Picasso loads it, fitted and centre-cropped. A failed lookup also leaves the view empty.
     */
    private void setMessageImageView(ImageView img, String photoURL) {
        try {
            StorageReference ref = storage.getReferenceFromUrl(photoURL);
            ref.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Picasso.get().load(uri.toString()).fit().centerCrop().into(img);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                }
            });
        } catch (IllegalArgumentException e) {
        }

    }


    /**
     * Clears the field and hides the keyboard before pushing. The text is passed unencoded;
     * saveMessageToCloud encodes it, and the bubble appears only when the listener reports the
     * pushed child.
     */
    private void sendTextMessage(String message) {
        ChatMessage cm = new ChatMessage();
        cm.setSenderId(MainActivity.getUserDTO().getSub());
        cm.setText(message);
        edtMessage.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtMessage.getWindowToken(), 0);
        this.saveMessageToCloud(cm);
    }

    /**
     * Handles the camera thumbnail: no progress dialog is shown, and a failed upload is only
     * logged.
     */
    private void uploadPhoto(Bitmap bmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int width = 1000;
        // Scales to 1000 px wide, keeping the aspect ratio: a 250x188 thumbnail gives scale 4.0
        // and height (int)(188*4.0) = 752.
        float scale = (float) width / bmp.getWidth();
        int height = (int) (bmp.getHeight() * scale);
        Bitmap converetdImage = Bitmap.createScaledBitmap(
                bmp, width, height, true);

        // Compress image as JPEG at full quality
        converetdImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        // Objects are grouped by upload day, as <yyyy-MM-dd>/<random UUID>.jpg, so names do not
        // collide.
        String path = sdf.format(new Date()) + "/" + UUID.randomUUID().toString() + ".jpg";

        StorageReference ref = storage.getReference().child(path);

        UploadTask uploadTask = ref.putBytes(data);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e("Errore", "Errore " + exception.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                ChatMessage cm = new ChatMessage();
                cm.setSenderId(MainActivity.getUserDTO().getSub());
                String photoUrl = "gs://" + taskSnapshot.getMetadata().getBucket() + "/" + taskSnapshot.getMetadata().getPath();
                cm.setPhotoURL(photoUrl);
                saveMessageToCloud(cm);
            }
        });
    }

    /**
     * Decodes the picked image at full size, shows the progress dialog, then scales, compresses
     * and uploads it like uploadPhoto. On a failed decode an alert is shown and nothing is
     * uploaded.
     */
    private void sendImageMessage(Uri uri, boolean fromGallery) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Bitmap bmp = null;
        if (fromGallery) {
            try {
                bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            } catch (IOException e) {
                this.alertSendImageKO();
                return;
            }
        } else {
            // The branch for a file path, whose result is rotated 90 degrees below.
            bmp = BitmapFactory.decodeFile(uri.getPath());
        }

        PD = new ProgressDialog(getActivity());
        PD.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PD.setMessage("Invio in corso...");
        PD.setIndeterminate(true);
        PD.setCanceledOnTouchOutside(false);
        PD.show();


        int width = 1000;
        // Same 1000 px width rule: a 4000x3000 photo gives scale 0.25 and height 750.
        float scale = (float) width / bmp.getWidth();
        int height = (int) (bmp.getHeight() * scale);
        Bitmap converetdImage = Bitmap.createScaledBitmap(
                bmp, width, height, true);
        if (!fromGallery) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            converetdImage = Bitmap.createBitmap(converetdImage, 0, 0, converetdImage.getWidth(), converetdImage.getHeight(), matrix, true);
        }

        // Convert 'converetdImage' to JPEG format.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        converetdImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        String path = sdf.format(new Date())
                + "/"
                + UUID.randomUUID().toString()
                + ".jpg";

        StorageReference ref = storage.getReference().child(path);

        // 'data' is a byte array (byte[])
        UploadTask uploadTask = ref.putBytes(data);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // The dialog is closed here on failure. On success it stays open until the
                // listener draws the next message.
                if (PD != null) PD.dismiss();
                alertSendImageKO();
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                ChatMessage cm = new ChatMessage();
                cm.setSenderId(MainActivity.getUserDTO().getSub());
                String photoUrl = "gs://" + taskSnapshot.getMetadata().getBucket() + "/" + taskSnapshot.getMetadata().getPath();
                cm.setPhotoURL(photoUrl);
                saveMessageToCloud(cm);
            }
        });
    }

    /**
     * Stamps the send time and the team of MainActivity.competitor, with the id prefix removed,
     * onto the message. push() creates a new child with a unique key that sorts in creation order,
     * which onChildAdded then receives. The completion result is not inspected.
     */
    private void saveMessageToCloud(ChatMessage chatMessage) {
        chatMessage.setText(Utility.encryptBase64(chatMessage.getText()));
        chatMessage.setTimestamp_sent();
        chatMessage.setTeamId("" + MainActivity.competitor.getId().replace("sr:competitor:", ""));
        refMesages.push().setValue(chatMessage).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

            }
        });
    }

    /**
     * Cancelable dialog whose OK button only closes it.
     */
    private void alertSendMessageKO() {
        android.app.AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setTitle("Chat");
        bld.setCancelable(true);
        bld.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        bld.setMessage("Errore durante l'invio del messaggio");
        android.app.AlertDialog alert = bld.create();
        alert.show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf keeps the log call from receiving a null message.
        Log.e("onErrorResponse", String.valueOf(error.getMessage()));
    }

    @Override
    public void onResponse(ResponseModel response) {
        // Only responses flagged as errors produce feedback, a short toast with the server's
        // message; successful responses are ignored.
        if (response.getError()) {
            Toast.makeText(getActivity().getApplicationContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown when a picked image cannot be read or its upload fails; the same dialog as
     * alertSendMessageKO.
     */
    private void alertSendImageKO() {
        android.app.AlertDialog.Builder bld = new android.app.AlertDialog.Builder(getActivity());
        bld.setTitle("Chat");
        bld.setCancelable(true);
        bld.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        bld.setMessage("Errore durante l'invio del messaggio");
        android.app.AlertDialog alert = bld.create();
        alert.show();
    }
}
