/*
 * Turns a mixed list of match-detail items into three kinds of rows: a section header, a pitch
 * that places both teams' starting players by their formation string, and a bench row pairing one
 * home and one away substitute. getItemViewType picks the row kind from the item's flags,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item to the
 * model for that kind and fills it. On the pitch, setPlayerData sizes and places each player from
 * the screen width: first the goalkeepers, then each formation line. Every player view carries its
 * PlayerCamel as tag, and a tap on it passes the id, with its "sr:player:" prefix removed, to the
 * fragment's onClickOnPlayer.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.formers.Formation;
import com.zalnodex.direttagoal.dtos.responses.CompetitorCamel;
import com.zalnodex.direttagoal.dtos.responses.PlayerCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.PlayerView;
import com.zalnodex.direttagoal.ui.match_detail.model.EventHeaderModel;
import com.zalnodex.direttagoal.ui.match_detail.model.FormationModel;
import com.zalnodex.direttagoal.ui.match_detail.model.FormationSubstitutionModel;
import com.zalnodex.direttagoal.utility.CommunicationInterface;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ClickableViewAccessibility")
public class FormazioneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

	private static final String TAG = "com.zalnodex.direttagoal.ui.match_detail.adapter.FormazioneAdapter";
	/**
	 * Shared singleton that supplies the screen width (screenX) and the activity used as context
	 * for the player views.
	 */
	SingletonObserver singletonObserver = SingletonObserver.getInstance();
	/**
	 * The fragment, seen as CommunicationInterface; every touch handler calls onClickOnPlayer on
	 * it.
	 */
	CommunicationInterface callback;
	private LayoutInflater inflater;
	/**
	 * Stored by reference, so the adapter reads the caller's list as it is at each call.
	 */
	private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;
	private Context context;
	/**
	 * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	private final static int LAYOUT_FORMAZIONE = 0;
	private final static int LAYOUT_HEADER = 1;
	private final static int LAYOUT_SOSTITUZIONI = 2;
	private MatchDetailFragment matchDetailFragment;


	/**
	 * The same fragment serves as the stored fragment and as the click callback.
	 */
	public FormazioneAdapter(Context context, ArrayList<MatchDetailFragment.ListItem> listItemArrayList,MatchDetailFragment matchDetailFragment) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.listItemArrayList = listItemArrayList;
		this.matchDetailFragment=matchDetailFragment;
		callback=matchDetailFragment;
	}


	@Override
	public int getItemCount() {
		return listItemArrayList.size();
	}

	/**
	 * The header flag is checked before the field flag. An item that is neither becomes a
	 * substitution row, and onBindViewHolder then casts it to FormationSubstitutionModel, so any
	 * other item type there throws ClassCastException.
	 */
	@Override
	public int getItemViewType(int position) {
		if (listItemArrayList.get(position).isHeader()) {
			return LAYOUT_HEADER;
		} else if (listItemArrayList.get(position).isField()) {
			return LAYOUT_FORMAZIONE;
		} else {
			return LAYOUT_SOSTITUZIONI;
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		if (viewType == LAYOUT_HEADER) {
			view = inflater.inflate(R.layout.event_header_row, parent, false);
			return new MyViewHolderHeader(view);
		} else if (viewType == LAYOUT_FORMAZIONE) {
			view = inflater.inflate(R.layout.formazione_row, parent, false);
			return new MyViewHolderCampoCalcio(view);
		} else {
			view = inflater.inflate(R.layout.formation_substitution, parent, false);
			return new MyViewHolderSubstitution(view);
		}
	}



    /**
     * Builds one PlayerView sized cellWidth by cellHeight and placed only through its left and top
     * margins inside the pitch layout. line is the formation row, positionInLine the index within
     * that row and numberInLine the row's size. Home rows grow downward from the top edge, and
     * away rows sit in the lower half.
     */
    @SuppressLint("ClickableViewAccessibility")
	private PlayerView setPlayerData(boolean homePlayer,double cellWidth, double cellHeight, int layoutWidth, int layoutHeight, int line, int positionInLine, int numberInLine, PlayerCamel player, String color,String colorNumber){
    	PlayerView playerLayout= new PlayerView(singletonObserver.mainActivity);
    	playerLayout.setLayoutParams(new LinearLayout.LayoutParams((int) cellWidth, (int) cellHeight));
	
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)playerLayout.getLayoutParams();
	
	//margine sinistro
	int leftMargin = (layoutWidth-(int)(numberInLine*cellWidth))/2/numberInLine;
	// Each row splits the width into numberInLine equal slots, and leftMargin centres the cell
	// inside its slot. Example: width 1080, cell 135 and 4 players give (1080-540)/2/4 = 67, so
	// the player at index 1 starts at 1080/4*1+67 = 337.
	layoutParams.leftMargin = layoutWidth/numberInLine*positionInLine+leftMargin;
	
	if(homePlayer)
		layoutParams.topMargin =  (layoutHeight/2)/5*line;
	else{
		layoutParams.topMargin =  (layoutHeight/2)/5*line+(layoutHeight/2)-10;
	}
	
	// A missing player still gets a placeholder cell showing "-" and "?", so every slot of the
	// formation is drawn.
	if(player != null){
		playerLayout.setData(player.getName(),""+player.getJerseyNumber(),(int)cellWidth, (int)cellHeight,color,colorNumber);
	}else{
		playerLayout.setData("-","?",(int)cellWidth, (int)cellHeight,color,colorNumber);
	}
	
	// Touch handlers read this tag. A null tag makes them ignore the tap.
	playerLayout.setTag(player);
	
	return playerLayout;
}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (holder.getItemViewType() == LAYOUT_HEADER) {
			MyViewHolderHeader myViewHolder = (MyViewHolderHeader) holder;
			EventHeaderModel eventHeaderModel = (EventHeaderModel) listItemArrayList.get(position);

			//Header
			myViewHolder.background.setBackgroundResource(R.color.black);
			myViewHolder.tvHeader.setText(eventHeaderModel.getHeader());

		} else if (holder.getItemViewType() == LAYOUT_SOSTITUZIONI) {
			final MyViewHolderSubstitution viewHolderSubstitution = (MyViewHolderSubstitution) holder;
			FormationSubstitutionModel formationSubstitutionModel = (FormationSubstitutionModel) listItemArrayList.get(position);
			// Colours follow the static dark-mode flag as it is at bind time.
			viewHolderSubstitution.tableLayout.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark: R.color.white);
			viewHolderSubstitution.txtPlayerTeamHome.setTextColor(!MainActivity.isDarkMode ?  Color.BLACK: Color.WHITE);
			viewHolderSubstitution.txtPlayerTeamAway.setTextColor(Color.parseColor(MainActivity.isDarkMode ?  "#cccccc": "#aaaaaa"));

			//Id delle squadre Home e Away
			String teamHomeCrestId = formationSubstitutionModel.getSportEvent().getCompetitors().get(0).getId().replace("sr:competitor:", "");
			// Competitor 0 is taken as home and 1 as away, so the list must hold at least two
			// entries. Stripping the id prefix leaves the part used in the crest image URL.
			String teamAwayCrestId = formationSubstitutionModel.getSportEvent().getCompetitors().get(1).getId().replace("sr:competitor:", "");
			String playerHomeId = formationSubstitutionModel.getPlayerHome() != null ? formationSubstitutionModel.getPlayerHome().getId() : null;
			String playerAwayId = formationSubstitutionModel.getPlayerAway() != null ? formationSubstitutionModel.getPlayerAway().getId() : null;

			//Numero di maglia dei giocatori Home e Away
			String playerHomeJersey = formationSubstitutionModel.getPlayerHome() != null ? formationSubstitutionModel.getPlayerHome().getJerseyNumber() != 0 ? "" + formationSubstitutionModel.getPlayerHome().getJerseyNumber() : "" : "";
			// A jersey number of 0 is shown as empty, the same as a missing player.
			String playerAwayJersey = formationSubstitutionModel.getPlayerAway() != null ? formationSubstitutionModel.getPlayerAway().getJerseyNumber() != 0 ? "" + formationSubstitutionModel.getPlayerAway().getJerseyNumber() : "" : "";

			//Nome dei giocatori Home e Away
			String playerHomeName = formationSubstitutionModel.getPlayerHome() != null ? "" + formationSubstitutionModel.getPlayerHome().getName() : "";
			String playerAwayName = formationSubstitutionModel.getPlayerAway() != null ? "" + formationSubstitutionModel.getPlayerAway().getName() : "";

			//Nome dei giocatori Home e Away con il numero di maglia
			viewHolderSubstitution.txtPlayerTeamHome.setText("#"+playerHomeJersey+ " " + playerHomeName);
			// Example: jersey 10 and name X give "#10 X" on the home side and "X 10#" on the away
			// side.
			viewHolderSubstitution.txtPlayerTeamAway.setText(playerAwayName+" "  +playerAwayJersey+"#");


			viewHolderSubstitution.logoTeamHome.setImageUrl("https://ls.sportradar.com/ls/crest/big/"+teamHomeCrestId+".png");
			viewHolderSubstitution.logoTeamAway.setImageUrl("https://ls.sportradar.com/ls/crest/big/"+teamAwayCrestId+".png");

			// The "sr:player:" prefix is removed to build the image URL. With no player on a side,
			// no image request is made.
			if (playerHomeId != null) {
				viewHolderSubstitution.imgPlayerTeamHome.setImageUrl("https://www.sofascore.com/images/player/image_" + playerHomeId.replaceAll("sr:player:","") + ".png");
			}
			if (playerAwayId != null) {
				viewHolderSubstitution.imgPlayerTeamAway.setImageUrl("https://www.sofascore.com/images/player/image_" + playerAwayId.replaceAll("sr:player:","") + ".png");
			}

			// Tags are set on every bind, null included, so a recycled row's handler reads the
			// player of the current item.
			viewHolderSubstitution.imgPlayerTeamHome.setTag(formationSubstitutionModel.getPlayerHome());
			viewHolderSubstitution.imgPlayerTeamAway.setTag(formationSubstitutionModel.getPlayerAway());

			// Only ACTION_DOWN fires the callback and is consumed. Other actions, and a null tag,
			// return false.
			viewHolderSubstitution.imgPlayerTeamHome.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if(event.getAction()== MotionEvent.ACTION_DOWN){
						PlayerCamel playerCamel = (PlayerCamel) v.getTag();
						if (playerCamel == null) {
							return false;
						}
						String playerId = playerCamel.getId().replaceAll("sr:player:", "");
						Log.d(FormazioneAdapter.class.toString(), "===== Click su panchinaro home:["+playerId+"] name:["+playerCamel.getName()+"]");
						callback.onClickOnPlayer(playerId);
						return true;
					}
					return false;
				}
			});

			// Same handling as the home side, for the away substitute.
			viewHolderSubstitution.imgPlayerTeamAway.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if(event.getAction()== MotionEvent.ACTION_DOWN){
						PlayerCamel playerCamel = (PlayerCamel) v.getTag();
						if (playerCamel == null) {
							return false;
						}
						String playerId = playerCamel.getId().replaceAll("sr:player:", "");
						Log.d(FormazioneAdapter.class.toString(), "===== Click su panchinaro away:["+playerId+"] name:["+playerCamel.getName()+"]");
						callback.onClickOnPlayer(playerId);
						return true;
					}
					return false;
				}
			});

		} else {
			MyViewHolderCampoCalcio myViewHolderFormazione = (MyViewHolderCampoCalcio) holder;
			FormationModel formationModel = (FormationModel) listItemArrayList.get(position);
			ViewGroup.MarginLayoutParams relLayoutParams = (ViewGroup.MarginLayoutParams) myViewHolderFormazione.relativeLayout.getLayoutParams();
			// The layout keeps a fixed 2246:1242 height-to-width ratio, scaled to the screen
			// width. Example: screenX 1080 gives 1080*2246/1242 = 1953 in integer arithmetic.
			relLayoutParams.height = ((singletonObserver.screenX * 2246) / 1242);
			relLayoutParams.width = (singletonObserver.screenX);
			
			//Se formation HOME e AWAY sono valorizzate visualizzo il campo, altrimenti visualizzo il messaggio che la formazione non è ancora stata inserita
			if(formationModel.getFormationAway()!=null && formationModel.getFormationHome()!=null){
				myViewHolderFormazione.formationHome.setVisibility(View.VISIBLE);
				myViewHolderFormazione.formationAway.setVisibility(View.VISIBLE);
				myViewHolderFormazione.formationNonConfermate.setVisibility(View.GONE);
			}else{
				myViewHolderFormazione.formationHome.setVisibility(View.GONE);
				myViewHolderFormazione.formationAway.setVisibility(View.GONE);
				myViewHolderFormazione.formationNonConfermate.setVisibility(View.VISIBLE);
				// Without both lineups nothing else is bound for this row.
				return;
			}

			//se la formation e' NULL la setto a 3-5-2
			if(formationModel.getFormationHome().getFormation()==null){

				if(formationModel.getFormationHome().getFormation()==null){
					formationModel.getFormationHome().setFormation(new Formation());
				}

				// The default is written into the model itself, so later binds of this item find
				// "3-5-2" already set.
				formationModel.getFormationHome().getFormation().setType("3-5-2");
			}

			if(formationModel.getFormationAway().getFormation()==null){

				if(formationModel.getFormationAway().getFormation()==null){
					formationModel.getFormationAway().setFormation(new Formation());
				}

				formationModel.getFormationAway().getFormation().setType("3-5-2");
			}

			//layoutWidth / 8 (e' la larghezza di una cella)
			double cellWidth = singletonObserver.screenX/8;
			//layoutWidth / 8  * proporzione altezza-larghezza calciatore (dell'immagine utilizzata)
			double cellHeight = cellWidth * 1.526;

			// cellWidth comes from screenX/8 in integer arithmetic before widening. Example: 1080
			// gives 135, and cellHeight is 206.01, which setPlayerData casts to 206.
			CompetitorCamel homeCompetitor = formationModel.getFormationHome();
			CompetitorCamel awayCompetitor = formationModel.getFormationAway();
			// Each token of the formation type is one row's player count, for example "4-4-2"
			// gives rows of 4, 4 and 2. The goalkeeper is not part of it.
			String[] homeFormationSplited = homeCompetitor.getFormation().getType().split("-");
			String[] awayFormationSplited = awayCompetitor.getFormation().getType().split("-");


			// Prendo i dati del referee
			if (formationModel.getSportEvent() != null && formationModel.getSportEvent().getSportEventConditions() != null
					&& formationModel.getSportEvent().getSportEventConditions().getAdditionalProperties() != null
					&& formationModel.getSportEvent().getSportEventConditions().getAdditionalProperties().get("referees") != null) {

				// The first referee whose "type" equals main_referee, ignoring case, puts its name
				// into the formationNonConfermate view and makes that view visible again after the
				// lineup branch hid it.
				List<Map<String, Object>> referees = (List<Map<String, Object>>) formationModel.getSportEvent().getSportEventConditions().getAdditionalProperties().get("referees");

				for (Map<String, Object> referee: referees) {
					if (((String)referee.get("type")).equalsIgnoreCase("main_referee")) {
						myViewHolderFormazione.formationNonConfermate.setText((CharSequence) referee.get("name"));
                        myViewHolderFormazione.formationNonConfermate.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
			
			// Cerco il portiere della squadra Home
			PlayerCamel homeGoalkeeper = null;
			// Order 1 is taken as the goalkeeper. If no player has it, the goalkeeper slot shows a
			// placeholder.
			for (PlayerCamel p : homeCompetitor.getPlayers()) {
				if (p.getOrder() == 1) {
					homeGoalkeeper = p;
					break;
				}
			}
			// Cerco il portiere della squadra Away
			PlayerCamel awayGoalkeeper = null;
			for (PlayerCamel p : awayCompetitor.getPlayers()) {
				if (p.getOrder() == 1) {
					awayGoalkeeper = p;
					break;
				}
			}
			// Touch handlers on every row type read callback when tapped, not when bound. The
			// constructor assigns it already, so bench taps work before a pitch row is bound.
			callback=matchDetailFragment;
			// A holder bound again drops the players of its previous bind.
			myViewHolderFormazione.relativeLayout.removeAllViews();
			
			//Home Goalkeeper 
			final PlayerView homeGoalkeeperLayout = setPlayerData(true,cellWidth,cellHeight,relLayoutParams.width,relLayoutParams.height,0, 0, 1, homeGoalkeeper, homeCompetitor.getJersey().getBase(),homeCompetitor.getJersey().getNumber());
			myViewHolderFormazione.relativeLayout.addView(homeGoalkeeperLayout);
			
			// The away goalkeeper uses row 4, the lowest band, while the home one used row 0. Each
			// is the only player in its row, so both are centred horizontally.
			final PlayerView awayGoalkeeperLayout = setPlayerData(false,cellWidth,cellHeight,relLayoutParams.width,relLayoutParams.height,4, 0, 1, awayGoalkeeper,awayCompetitor.getJersey().getBase(),awayCompetitor.getJersey().getNumber());
			myViewHolderFormazione.relativeLayout.addView(awayGoalkeeperLayout);

			homeGoalkeeperLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if(event.getAction()== MotionEvent.ACTION_DOWN){
						PlayerCamel playerCamel = (PlayerCamel) v.getTag();
						if (playerCamel == null) {
							return false;
						}
						String playerId = playerCamel.getId().replaceAll("sr:player:", "");
						Log.d(FormazioneAdapter.class.toString(), "===== Click su portiereHome:["+playerId+"] name:["+playerCamel.getName()+"]");
						callback.onClickOnPlayer(playerId);
						return true;
					}
					return false;
				}
			});

			awayGoalkeeperLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if(event.getAction()== MotionEvent.ACTION_DOWN){
						PlayerCamel playerCamel = (PlayerCamel) v.getTag();
						if (playerCamel == null) {
							return false;
						}
						String playerId = playerCamel.getId().replaceAll("sr:player:", "");
						Log.d(FormazioneAdapter.class.toString(), "===== Click su portiereAway:["+playerId+"] name:["+playerCamel.getName()+"]");
						callback.onClickOnPlayer(playerId);
						return true;
					}
					return false;
				}
			});
			
			//Tolto il portiere dal conteggio dei  calciatori 
			int homePlayerOrder=1;
			//Riga di Home partendo da sinistra (in base al codice formazione le righe potrebbero essere oltre 3)
			int homeLine=0;
			// Player orders continue from 2 across rows in formation order, so 3-5-2 gives orders
			// 2-4 to row 1, 5-9 to row 2 and 10-11 to row 3. A token that is not a number throws
			// NumberFormatException when it is parsed.
			for(String line : homeFormationSplited){
				
				homeLine++;
				
				//Giocatori della riga corrente
				for(int i = 0;i<new Integer(line).intValue();i++){
					
					homePlayerOrder++;
					
					// Cerco il giocatore della squadra Home con l'ordine corrente
					PlayerCamel homePlayer = null;
					// Linear search for each slot. An order with no matching player yields null
					// and a placeholder cell.
					for (PlayerCamel p : homeCompetitor.getPlayers()) {
						if (p.getOrder()==homePlayerOrder) {
							homePlayer = p;
							break;
						}
					}
					
					final PlayerView homePlayerLayout = setPlayerData(true,cellWidth,cellHeight,relLayoutParams.width,relLayoutParams.height,homeLine,i,new Integer(line).intValue(),homePlayer,homeCompetitor.getJersey().getBase(),homeCompetitor.getJersey().getNumber());
					
					homePlayerLayout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {

							if(event.getAction()== MotionEvent.ACTION_DOWN){
								PlayerCamel playerCamel = (PlayerCamel) v.getTag();
								if (playerCamel == null) {
									return false;
								}
								String playerId = playerCamel.getId().replaceAll("sr:player:", "");
								Log.d(FormazioneAdapter.class.toString(), "===== Click su player:["+playerId+"] name:["+playerCamel.getName()+"]");
								callback.onClickOnPlayer(playerId);
								return true;
							}
							return false;
						}
					});

					myViewHolderFormazione.relativeLayout.addView(homePlayerLayout);
					
				}
			}
			
			//Tolto il portiere dal conteggio dei  calciatori 
			int awayPlayerOrder=1;
			//Riga di Away partendo da destra (in base al codice formazione le righe potrebbero essere oltre 3)
			int awayLine=4;
			// Away rows count down from 4, so the first token goes to row 3, next to the away
			// goalkeeper, and later tokens move upward toward the middle.
			for(String line : awayFormationSplited){
				
				awayLine--;
				
				//Giocatori della riga corrente
				for(int i = 0;i<new Integer(line).intValue();i++){
					
					awayPlayerOrder++;
					
					PlayerCamel awayPlayer = null;
					for (PlayerCamel p : awayCompetitor.getPlayers()) {
						if (p.getOrder()==awayPlayerOrder) {
							awayPlayer = p;
							break;
						}
					}
					
					final PlayerView awayP = setPlayerData(false,cellWidth,cellHeight,relLayoutParams.width,relLayoutParams.height,awayLine,i,new Integer(line).intValue(),awayPlayer,awayCompetitor.getJersey().getBase(),awayCompetitor.getJersey().getNumber());
					awayP.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {

							if(event.getAction()== MotionEvent.ACTION_DOWN){
								PlayerCamel playerCamel = (PlayerCamel) v.getTag();
								if (playerCamel == null) {
									return false;
								}
								String playerId = playerCamel.getId().replaceAll("sr:player:", "");
								Log.d(FormazioneAdapter.class.toString(), "===== Click su player:["+playerId+"] name:["+playerCamel.getName()+"]");
								callback.onClickOnPlayer(playerId);
								return true;
							}
							return false;
						}
					});
					myViewHolderFormazione.relativeLayout.addView(awayP);
					
				}
			}

			// Labels read "name: type". Without a sport event, fixed labels are used instead.
			String teamsHome= formationModel.getSportEvent()!=null? formationModel.getSportEvent().getCompetitors().get(0).getName(): "Team 1:";
			String teamsAway= formationModel.getSportEvent()!=null? formationModel.getSportEvent().getCompetitors().get(1).getName(): "Team 2:";

			myViewHolderFormazione.formationHome.setText(teamsHome+": "+homeCompetitor.getFormation().getType());
			myViewHolderFormazione.formationAway.setText(teamsAway+": "+awayCompetitor.getFormation().getType());
		}
	}
	

/**
 * Holder for header rows: a background container and the header text.
 */
class MyViewHolderHeader extends RecyclerView.ViewHolder {

	LinearLayout background;
	TextView tvHeader;
	

	public MyViewHolderHeader(View itemView) {

		super(itemView);
		background = itemView.findViewById(R.id.background);
		tvHeader = itemView.findViewById(R.id.tvHeader);
		
	}
}

	/**
	 * Holder for the pitch row. relativeLayout receives the player views. Two texts carry the
	 * lineup labels, and the third shows either the not-confirmed message or the referee name.
	 */
	class MyViewHolderCampoCalcio extends RecyclerView.ViewHolder{

		RelativeLayout relativeLayout;
		TextView formationHome,formationAway,formationNonConfermate;

		public MyViewHolderCampoCalcio(View itemView){
			super(itemView);

			relativeLayout = itemView.findViewById(R.id.relativeLayout);
			formationHome = itemView.findViewById(R.id.formationHome);
			formationAway = itemView.findViewById(R.id.formationAway);
			formationNonConfermate = itemView.findViewById(R.id.formationNonConfermate);
		}
	}
	
	/**
	 * Holder for a bench row: team crests, player images and names for both sides, and the table
	 * whose background follows dark mode.
	 */
	class MyViewHolderSubstitution extends RecyclerView.ViewHolder{

		SmartImageView logoTeamHome,logoTeamAway,imgPlayerTeamHome,imgPlayerTeamAway;
		TextView txtPlayerTeamHome,txtPlayerTeamAway;
		TableLayout tableLayout;
		LinearLayout background;

		public MyViewHolderSubstitution(View itemView){
			super(itemView);

			tableLayout = itemView.findViewById(R.id.tableLayout);
			background = itemView.findViewById(R.id.background);
			logoTeamHome = itemView.findViewById(R.id.logoTeamHome);
			imgPlayerTeamHome = itemView.findViewById(R.id.imgPlayerTeamHome);
			imgPlayerTeamAway = itemView.findViewById(R.id.imgPlayerTeamAway);
			logoTeamAway = itemView.findViewById(R.id.logoTeamAway);
			txtPlayerTeamHome = itemView.findViewById(R.id.txtPlayerTeamHome);
			txtPlayerTeamAway = itemView.findViewById(R.id.txtPlayerTeamAway);
		}
	}
	
	
}
